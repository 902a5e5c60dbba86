package net.cynetia.uncraftingstation;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cynetia.uncraftingstation.config.USConfig;
import net.cynetia.uncraftingstation.init.ModBlocks;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Does the host's part for the tests: made-up items and recipes, the mod loaded as a client
 * through the stand-in loader, and a server world where a player stands beside each station.
 */
final class TestHost {

    static final Item PLANK = item("test", "plank");
    static final Item STICK = item("test", "stick");
    static final Item GEAR = item("test", "gear");

    static final WorldServer WORLD = new WorldServer();
    static final EntityPlayerMP PLAYER = new EntityPlayerMP(WORLD);

    private static File configFile;
    private static int stations;

    static Item item(String modid, String name) {
        Item item = new Item().setRegistryName(modid, name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    static Ingredient of(Item item) {
        return Ingredient.fromStacks(new ItemStack(item));
    }

    static void recipe(String name, IRecipe recipe) {
        ForgeRegistries.RECIPES.register(recipe.setRegistryName(new ResourceLocation("test", name)));
    }

    /**
     * A gear is crafted from planks over sticks, two wide and two high.
     */
    static void gearRecipe() {
        recipe("gear", new ShapedRecipes("", 2, 2, NonNullList.from(of(PLANK), of(PLANK), of(STICK), of(STICK)),
                new ItemStack(GEAR)));
    }

    /**
     * Loads the mod with a config folder of its own under target/, starting without a config file.
     */
    static File load(String folder) throws Exception {
        File dir = new File("target/test-config/" + folder);
        configFile = new File(dir, "uncraftingstation.cfg");
        Files.deleteIfExists(configFile.toPath());
        Loader.load(UncraftingStation.class, Side.CLIENT, dir);
        Minecraft.func_71410_x().player = PLAYER;
        return configFile;
    }

    /**
     * Writes the given settings to the config file, the rest taking their defaults, and reloads the
     * settings and the recipe index as the mod does.
     */
    static void config(String... lines) throws IOException {
        Files.write(configFile.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        USConfig.syncConfig();
        UncraftingStation.reloadRecipes();
    }

    static TileEntityUncraftingStation place(BlockPos pos) {
        WORLD.setBlock(pos, ModBlocks.UNCRAFTING_STATION);
        return (TileEntityUncraftingStation) WORLD.func_175625_s(pos);
    }

    /**
     * Places a new station, has the player beside it right-click it, fills its input, feeds it FE
     * 1000 at a time through the energy capability, and ticks it once.
     */
    static TileEntityUncraftingStation open(ItemStack input, int fe) {
        BlockPos pos = new BlockPos(100 * ++stations, 64, 0);
        TileEntityUncraftingStation tile = place(pos);
        PLAYER.setPosition(pos.func_177958_n() + 1.5, 64, 0.5);
        PLAYER.rightClick(pos);
        items(tile).setStackInSlot(0, input);
        for (int i = 0; i < fe; i += 1000) tile.getCapability(CapabilityEnergy.ENERGY, null).receiveEnergy(1000, false);
        tile.func_73660_a();
        return tile;
    }

    static IItemHandlerModifiable items(TileEntityUncraftingStation tile) {
        return (IItemHandlerModifiable) tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    static String contents(TileEntityUncraftingStation tile) {
        List<ItemStack> slots = new ArrayList<>();
        for (int i = 0; i < 10; i++) slots.add(items(tile).getStackInSlot(i));
        return slots.toString();
    }

    static void clickUncraft() throws IOException {
        GuiScreen screen = Minecraft.func_71410_x().currentScreen;
        for (GuiButton button : new ArrayList<>(screen.field_146292_n)) {
            if (button.displayString.equals("Uncraft")) screen.click(button.x, button.y);
        }
    }
}
