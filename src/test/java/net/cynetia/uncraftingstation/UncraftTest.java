/*
 * Presses Uncraft through the open screen and checks what the station spends and what it gives
 * back. The checks cover input used, output slots filled, FE charged, drops when the outputs are
 * full, refusals that change nothing, and the return rate and energy settings read from the
 * config. Each test writes its config first, so the defaults or the settings it names apply.
 */
package net.cynetia.uncraftingstation;

import static net.cynetia.uncraftingstation.TestHost.GEAR;
import static net.cynetia.uncraftingstation.TestHost.PLANK;
import static net.cynetia.uncraftingstation.TestHost.PLAYER;
import static net.cynetia.uncraftingstation.TestHost.STICK;
import static net.cynetia.uncraftingstation.TestHost.WORLD;
import static net.cynetia.uncraftingstation.TestHost.contents;
import static org.junit.Assert.assertEquals;

import java.io.IOException;

import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import org.junit.BeforeClass;
import org.junit.Test;

public class UncraftTest {

    private static final Item ROD = TestHost.item("test", "rod");
    private static final Item FRAME = TestHost.item("test", "frame");

    @BeforeClass
    public static void load() throws Exception {
        TestHost.gearRecipe();
        // Two rods from one stick, and a frame from four planks over a stick.
        TestHost.recipe("rod", new ShapelessRecipes("", new ItemStack(ROD, 2), NonNullList.from(TestHost.of(STICK))));
        // One wide and two high: a single ingredient of four planks above a stick.
        TestHost.recipe("frame", new ShapedRecipes("", 1, 2,
                NonNullList.from(Ingredient.fromStacks(new ItemStack(PLANK, 4)), TestHost.of(STICK)), new ItemStack(FRAME)));
        TestHost.load("uncraft");
    }

    @Test
    public void uncraftButtonSpendsInputAndEnergyAndFillsOutputs() throws IOException {
        TestHost.config();
        // One press uses one of the three gears. The two planks merge into slot 1 and the two
        // sticks into slot 2.
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(GEAR, 3), 5000);
        TestHost.clickUncraft();

        assertEquals("[2xtest:gear@0, 2xtest:plank@0, 2xtest:stick@0, empty, empty, empty, empty, empty, empty, empty]",
                contents(tile));
        // 1000 base and 250 for each of the four grid items
        assertEquals(3000, tile.getEnergyStored());
    }

    @Test
    public void outputWithNoRoomLeftIsDroppedAboveStation() throws IOException {
        TestHost.config();
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(GEAR), 5000);
        // Slots 1 to 8 hold 64 rods each, so slot 9 is the only free output.
        for (int i = 1; i < 9; i++) TestHost.items(tile).setStackInSlot(i, new ItemStack(ROD, 64));
        // Cleared so only what this press drops is counted.
        WORLD.entities.clear();
        // Every grid item passes the space check on the last free slot, which the planks then fill.
        TestHost.clickUncraft();

        assertEquals("2xtest:plank@0", TestHost.items(tile).getStackInSlot(9).toString());
        // Both sticks are dropped, one entity each, one block above the station.
        assertEquals(2, WORLD.entities.size());
        EntityItem dropped = (EntityItem) WORLD.entities.get(0);
        assertEquals("1xtest:stick@0", dropped.getItem().toString());
        assertEquals(tile.func_174877_v().func_177956_o() + 1, dropped.posY, 0);
    }

    @Test
    public void uncraftIsRefusedWithNothingChanged() throws IOException {
        TestHost.config();
        // FE short of the 2000 the gear costs
        assertRefused(TestHost.open(new ItemStack(GEAR), 1000));
        // one rod, where the recipe crafts two
        assertRefused(TestHost.open(new ItemStack(ROD), 5000));

        TileEntityUncraftingStation far = TestHost.open(new ItemStack(GEAR), 5000);
        // Nine more blocks from 1.5 off puts the player 10.5 blocks away.
        PLAYER.setPosition(PLAYER.posX + 9, PLAYER.posY, PLAYER.posZ);
        assertRefused(far);

        TileEntityUncraftingStation closed = TestHost.open(new ItemStack(GEAR), 5000);
        // With no open container the press changes nothing.
        PLAYER.field_71070_bA = null;
        assertRefused(closed);
    }

    private static void assertRefused(TileEntityUncraftingStation tile) throws IOException {
        // Slots and FE are joined into one string so a single comparison covers both.
        String before = contents(tile) + tile.getEnergyStored();
        TestHost.clickUncraft();
        assertEquals(before, contents(tile) + tile.getEnergyStored());
    }

    @Test
    public void returnRateFromConfigScalesOutputsDown() throws IOException {
        // With a rate of 0.5, the four planks come to 2, and the single stick comes to 0.5 and is
        // rounded down to none.
        TestHost.config("general.returnRate=0.5");
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(FRAME), 5000);
        TestHost.clickUncraft();

        // The four planks come back as two, the single stick not at all.
        assertEquals("[empty, 2xtest:plank@0, empty, empty, empty, empty, empty, empty, empty, empty]", contents(tile));
    }

    @Test
    public void energySettingsFromConfigChangeWhatUncraftSpends() throws IOException {
        TestHost.config("general.baseEnergyCost=200", "general.energyMultiplier=2.0");
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(GEAR), 5000);
        TestHost.clickUncraft();

        // The multiplier scales the whole sum: (200 + 1000) × 2 = 2400, leaving 2600.
        assertEquals(5000 - (200 + 4 * 250) * 2, tile.getEnergyStored());
    }
}
