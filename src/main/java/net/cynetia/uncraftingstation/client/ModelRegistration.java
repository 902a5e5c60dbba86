/*
 * Client-only static subscriber that runs when models are registered. It prints where three
 * station JSON resources resolve, then binds the station block's item at metadata 0 to its
 * registry name with the inventory variant.
 */
package net.cynetia.uncraftingstation.client;

import net.cynetia.uncraftingstation.UncraftingStation;
import net.cynetia.uncraftingstation.init.ModBlocks;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(
        modid = UncraftingStation.MOD_ID,
        value = Side.CLIENT
)
public class ModelRegistration {

    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Class.getResource gives null for a path not found on the classpath, so each printed line
        // shows whether that JSON is packaged.
        System.out.println(ModelRegistration.class.getResource("/assets/uncraftingstation/models/item/uncrafting_station.json"));
        System.out.println(ModelRegistration.class.getResource("/assets/uncraftingstation/models/block/uncrafting_station.json"));
        System.out.println(ModelRegistration.class.getResource("/assets/uncraftingstation/blockstates/uncrafting_station.json"));

        Item item = Item.func_150898_a(ModBlocks.UNCRAFTING_STATION);

        // Only metadata 0 gets a model location.
        ModelLoader.setCustomModelResourceLocation(item, 0,new ModelResourceLocation(item.getRegistryName(), "inventory")
        );
    }
}
