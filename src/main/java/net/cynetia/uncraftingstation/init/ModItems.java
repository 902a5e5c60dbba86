package net.cynetia.uncraftingstation.init;

import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModItems {

    /**
     * Runs after ModBlocks.init, since the station's item takes the block's registry name.
     */
    public static void init() {
        ForgeRegistries.ITEMS.register(
                new ItemBlock(ModBlocks.UNCRAFTING_STATION)
                        .setRegistryName(ModBlocks.UNCRAFTING_STATION.getRegistryName())
        );
    }
}
