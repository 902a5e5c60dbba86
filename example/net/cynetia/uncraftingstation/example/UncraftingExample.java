/*
 * Does the host's part, with the stand-ins of stubs/, and runs the station end to end: a few
 * recipes are registered, the mod is loaded as a client, a player right-clicks a placed station,
 * puts a gear in, feeds it FE and presses Uncraft. Last, JEI is run over the mod's plugin.
 */
package net.cynetia.uncraftingstation.example;

import java.io.File;

import mezz.jei.JeiRuntime;
import net.cynetia.uncraftingstation.UncraftingStation;
import net.cynetia.uncraftingstation.init.ModBlocks;
import net.cynetia.uncraftingstation.jei.UncraftingJEIPlugin;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class UncraftingExample {

    public static void main(String[] args) throws Exception {
        // The items are registered first, because the recipes below are built from stacks of them.
        Item plank = item("plank");
        Item stick = item("stick");
        Item gear = item("gear");
        Item rod = item("rod");
        Item wire = item("wire");

        // A shaped gear, an ore-dictionary rod and a shapeless wire
        ForgeRegistries.RECIPES.register(new ShapedRecipes("", 2, 2,
                NonNullList.from(of(plank), of(plank), of(stick), of(stick)), new ItemStack(gear))
                .setRegistryName("example", "gear"));
        // One wide and two high: two sticks stacked in a column make a rod.
        ForgeRegistries.RECIPES.register(new ShapedOreRecipe(null, new ItemStack(rod), 1, 2,
                NonNullList.from(of(stick), of(stick))).setRegistryName("example", "rod"));
        // The rod is both a result and an ingredient here, so the index holds the wire as well as
        // the rod.
        ForgeRegistries.RECIPES.register(new ShapelessRecipes("", new ItemStack(wire),
                NonNullList.from(of(rod), of(plank))).setRegistryName("example", "wire"));

        // The recipes are registered before loading, because the mod builds its recipe index from
        // the registry as it is at that moment. Recipes added later stay out until the index is
        // reloaded. Loading as a client lets the right-click below open the screen and not only
        // the container.
        Loader.load(UncraftingStation.class, Side.CLIENT, new File("target/example-config"));

        // A player beside a station right-clicks it, which opens the station's container and screen.
        WorldServer world = new WorldServer();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlock(pos, ModBlocks.UNCRAFTING_STATION);
        EntityPlayerMP player = new EntityPlayerMP(world);
        // One block from the station's corner. The container stays usable only while the player is
        // close, and eight blocks further away it is already refused.
        player.setPosition(1.5, 64, 0.5);
        Minecraft mc = Minecraft.func_71410_x();
        // The same player becomes Minecraft's player before the right-click, as TestHost.load
        // does.
        mc.player = player;
        player.rightClick(pos);
        System.out.println("Open screen: " + mc.currentScreen.getClass().getSimpleName());

        // The cast holds because placing the station's block puts a TileEntityUncraftingStation at
        // that position.
        TileEntityUncraftingStation tile = (TileEntityUncraftingStation) world.func_175625_s(pos);
        // The top face exposes a single slot, the input (slot 0), so both gears land there.
        tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, new ItemStack(gear, 2), false);
        IEnergyStorage energy = tile.getCapability(CapabilityEnergy.ENERGY, null);
        // Each call is capped at 1000 FE, so one call of 5000 would store only 1000; five calls
        // reach 5000.
        for (int i = 0; i < 5; i++) energy.receiveEnergy(1000, false);
        // Ticks the station once after filling it, as TestHost.open does.
        tile.func_73660_a();
        print("Before", tile);

        // With default settings one press uses one of the two gears and 1000 + 4 × 250 = 2000 FE.
        // It puts 2 planks in slot 1 and 2 sticks in slot 2, which leaves 1 gear and 3000 FE for
        // the "After" line.
        for (GuiButton button : mc.currentScreen.field_146292_n) {
            if (button.displayString.equals("Uncraft")) mc.currentScreen.click(button.x, button.y);
        }
        print("After", tile);

        // Each layout pairs the crafted item as its input with the 3x3 grid as its outputs, as
        // LoadTest checks for the gear.
        JeiRuntime jei = new JeiRuntime(new UncraftingJEIPlugin());
        for (JeiRuntime.Layout layout : jei.layouts(UncraftingJEIPlugin.UID)) {
            System.out.println("JEI: " + layout.inputs.values() + " -> " + layout.outputs.values());
        }
    }

    /**
     * A bare Item under the example namespace, enough for recipes and stacks to refer to.
     */
    private static Item item(String name) {
        Item item = new Item().setRegistryName("example", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /**
     * The ingredient matches a single one-count stack of the item.
     */
    private static Ingredient of(Item item) {
        return Ingredient.fromStacks(new ItemStack(item));
    }

    private static void print(String when, TileEntityUncraftingStation tile) {
        // A null side gives the handler with all ten slots: slot 0 is the input and slots 1 to 9
        // are the grid outputs.
        IItemHandler items = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        StringBuilder outputs = new StringBuilder();
        for (int i = 1; i < 10; i++) outputs.append(i > 1 ? ", " : "").append(items.getStackInSlot(i));
        System.out.println(when + ": input " + items.getStackInSlot(0) + "; outputs " + outputs
                + "; energy " + tile.getEnergyStored() + " FE");
    }
}
