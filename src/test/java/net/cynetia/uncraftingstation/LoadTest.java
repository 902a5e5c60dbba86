/*
 * Checks what loading the mod leaves behind. That covers the block and its item under one registry
 * name, a config file written with its defaults, the GUI handler and the two packet types, and a
 * recipe index that puts the shaped gear into the 3x3 grid. It also covers the item model and a
 * station screen that draws, and a JEI layout built from the same index. The gear recipe is
 * registered in @BeforeClass before loading, so it is indexed once and all three tests share that
 * loaded state.
 */
package net.cynetia.uncraftingstation;

import static net.cynetia.uncraftingstation.TestHost.GEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.JeiRuntime;
import net.cynetia.uncraftingstation.gui.GuiUncraftingStation;
import net.cynetia.uncraftingstation.init.ModBlocks;
import net.cynetia.uncraftingstation.init.ModGuiHandler;
import net.cynetia.uncraftingstation.jei.UncraftingJEIPlugin;
import net.cynetia.uncraftingstation.network.PacketCycleRecipe;
import net.cynetia.uncraftingstation.network.PacketHandler;
import net.cynetia.uncraftingstation.network.PacketPerformUncraft;
import net.cynetia.uncraftingstation.recipe.RecipeIndex;
import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

public class LoadTest {

    /**
     * The 2x2 gear recipe laid out in rows of three: planks in slots 0 and 1, slot 2 empty, sticks
     * in slots 3 and 4, and slots 5 to 8 empty.
     */
    private static final String GEAR_GRID =
            "[1xtest:plank@0, 1xtest:plank@0, empty, 1xtest:stick@0, 1xtest:stick@0, empty, empty, empty, empty]";

    private static File config;

    @BeforeClass
    public static void load() throws Exception {
        TestHost.gearRecipe();
        config = TestHost.load("load");
    }

    @Test
    public void loadRegistersStationConfigChannelAndRecipeIndex() throws Exception {
        ResourceLocation name = new ResourceLocation("uncraftingstation", "uncrafting_station");
        assertSame(ModBlocks.UNCRAFTING_STATION, ForgeRegistries.BLOCKS.getValue(name));
        assertTrue(ForgeRegistries.ITEMS.getValue(name) instanceof ItemBlock);
        // The item registered under the block's name is the same object Item.func_150898_a returns
        // for the station block.
        assertSame(ForgeRegistries.ITEMS.getValue(name), Item.func_150898_a(ModBlocks.UNCRAFTING_STATION));

        String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        for (String line : new String[] { "general.allowNBTItems=false", "general.returnRate=1.0",
                "general.baseEnergyCost=1000", "general.energyMultiplier=1.0", "filters.modWhitelist=" }) {
            // The trailing newline forces a whole-line match. For example, "filters.modWhitelist="
            // only matches an empty list, not one with entries.
            assertTrue(line, written.contains(line + "\n"));
        }

        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(UncraftingStation.INSTANCE) instanceof ModGuiHandler);
        // Both the packet classes and their order are checked.
        assertEquals(Arrays.asList(PacketCycleRecipe.class, PacketPerformUncraft.class),
                new ArrayList<>(PacketHandler.INSTANCE.messages.values()));

        // The 2-wide shaped recipe keeps its shape in the 3x3 grid.
        List<UncraftingRecipe> recipes = RecipeIndex.getRecipesFor(new ItemStack(GEAR));
        assertEquals(1, recipes.size());
        assertEquals(GEAR_GRID, recipes.get(0).getGridInputs().toString());
    }

    @Test
    public void clientFindsModelsAndDrawsStationScreen() {
        for (String folder : new String[] { "blockstates", "models/block", "models/item" }) {
            assertNotNull(folder, getClass().getResource("/assets/uncraftingstation/" + folder + "/uncrafting_station.json"));
        }
        Item item = Item.func_150898_a(ModBlocks.UNCRAFTING_STATION);
        // The first model registered for the station's item must be its inventory variant.
        assertEquals("uncraftingstation:uncrafting_station#inventory", ModelLoader.MODELS.get(item).get(0).toString());

        // The gear input with 0 FE is enough to open the screen. The draw call passes as long as
        // it throws nothing.
        TestHost.open(new ItemStack(GEAR), 0);
        assertTrue(Minecraft.func_71410_x().currentScreen instanceof GuiUncraftingStation);
        Minecraft.func_71410_x().currentScreen.func_73863_a(0, 0, 0F);
    }

    @Test
    public void jeiLaysOutIndexedRecipeThroughCategory() {
        // The index holds only the gear recipe, so there is exactly one layout.
        List<JeiRuntime.Layout> layouts = new JeiRuntime(new UncraftingJEIPlugin()).layouts(UncraftingJEIPlugin.UID);
        assertEquals(1, layouts.size());
        assertEquals("{0=1xtest:gear@0}", layouts.get(0).inputs.toString());
        // JEI shows the same grid as the index, slot for slot.
        assertEquals(GEAR_GRID, new ArrayList<>(layouts.get(0).outputs.values()).toString());
    }
}
