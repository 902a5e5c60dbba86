/*
 * Drives one station per test through TestHost.open, which places each one at a position of its
 * own so no test sees another's tile. The tests cover stepping through recipes by packet, the
 * energy limits and their sync to a client container, and the item handlers each face exposes.
 * They also cover saving and the update packet, shift-clicking, and when the open container stops
 * being valid. Two recipes make a gear, so a gear input has two recipes to step through.
 */
package net.cynetia.uncraftingstation;

import static net.cynetia.uncraftingstation.TestHost.GEAR;
import static net.cynetia.uncraftingstation.TestHost.PLANK;
import static net.cynetia.uncraftingstation.TestHost.PLAYER;
import static net.cynetia.uncraftingstation.TestHost.STICK;
import static net.cynetia.uncraftingstation.TestHost.WORLD;
import static net.cynetia.uncraftingstation.TestHost.contents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.cynetia.uncraftingstation.container.ContainerUncraftingStation;
import net.cynetia.uncraftingstation.init.ModBlocks;
import net.cynetia.uncraftingstation.network.PacketCycleRecipe;
import net.cynetia.uncraftingstation.network.PacketHandler;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.BeforeClass;
import org.junit.Test;

public class StationTest {

    @BeforeClass
    public static void load() throws Exception {
        // Two recipes craft a gear, so the station has two to cycle through.
        TestHost.gearRecipe();
        // A shapeless plank and stick, the second recipe crafting a gear.
        TestHost.recipe("gear_shapeless", new ShapelessRecipes("", new ItemStack(GEAR),
                NonNullList.from(TestHost.of(PLANK), TestHost.of(STICK))));
        TestHost.load("station");
    }

    @Test
    public void cycleRecipeMessagesWrapAtBothEnds() {
        // A gear input with no FE, and the tile counts both gear recipes for it.
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(GEAR), 0);
        assertEquals(2, tile.getRecipeCount());

        // The index changes before sendToServer returns, which the next assertion relies on. The
        // preview then shows the grid of the newly selected recipe.
        PacketHandler.INSTANCE.sendToServer(new PacketCycleRecipe(false, tile.func_174877_v()));
        assertEquals(1, tile.getSelectedRecipeIndex());
        assertEquals(tile.getCurrentRecipe().getGridInputs().toString(), tile.getPreviewOutputs().toString());
        PacketHandler.INSTANCE.sendToServer(new PacketCycleRecipe(true, tile.func_174877_v()));
        assertEquals(0, tile.getSelectedRecipeIndex());
    }

    @Test
    public void energyIsLimitedAndSyncedToClientAsTwoWindowValues() {
        TileEntityUncraftingStation tile = TestHost.open(ItemStack.field_190927_a, 0);
        IEnergyStorage energy = tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
        // A single call takes only 1000 of the 5000 offered.
        assertEquals(1000, energy.receiveEnergy(5000, false));
        for (int i = 0; i < 120; i++) energy.receiveEnergy(1000, false);
        // The 120 further calls would add up to 121000 FE, but the store stops at its capacity of
        // 100000.
        assertEquals(100000, tile.getEnergyStored());

        TileEntityUncraftingStation clientTile = clientTile(tile.func_174877_v());
        Container client = new ContainerUncraftingStation(new InventoryPlayer(), clientTile);
        // Each id/value pair the server container sends is handed straight to the client
        // container. The full 100000 must come out on the client tile.
        PLAYER.field_71070_bA.addListener((container, id, value) -> client.func_75137_b(id, value));
        PLAYER.field_71070_bA.func_75142_b();
        assertEquals(100000, clientTile.getEnergyStored());
    }

    @Test
    public void hoppersFillInputFromAboveAndEmptyOutputsFromSides() {
        TileEntityUncraftingStation tile = TestHost.open(ItemStack.field_190927_a, 0);
        // Slot 5 is an output, stocked directly so the side handler has something to give.
        TestHost.items(tile).setStackInSlot(5, new ItemStack(PLANK, 3));
        IItemHandler top = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        IItemHandler side = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.WEST);

        assertEquals(1, top.getSlots());
        assertTrue(top.insertItem(0, new ItemStack(GEAR), false).func_190926_b());
        assertTrue(top.extractItem(0, 1, false).func_190926_b());
        assertEquals(1, side.insertItem(4, new ItemStack(PLANK), false).func_190916_E());
        assertEquals(3, side.extractItem(4, 64, false).func_190916_E());
        // Only the gear ends up in slot 0. The top extract took nothing back, and the side insert
        // added nothing. The side's slot 4 was station slot 5, which the extract emptied, so side
        // slots start at the first output.
        assertEquals("[1xtest:gear@0, empty, empty, empty, empty, empty, empty, empty, empty, empty]", contents(tile));
    }

    @Test
    public void itemsAndEnergySurviveSaveAndUpdatePacket() {
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(GEAR, 2), 3000);
        ItemStack named = new ItemStack(PLANK, 5);
        named.setTagCompound(new NBTTagCompound());
        named.func_77978_p().func_74768_a("Mark", 7);
        // The tag holding Mark checks that a stack's NBT survives the round trip, not just its
        // item and count.
        TestHost.items(tile).setStackInSlot(3, named);

        // A fresh station elsewhere reads the first one's saved NBT, so any item or energy it
        // shows comes from that save.
        TileEntityUncraftingStation loaded = TestHost.place(new BlockPos(-50, 64, -50));
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(contents(tile), contents(loaded));
        assertEquals(3000, loaded.getEnergyStored());

        TileEntityUncraftingStation clientTile = clientTile(tile.func_174877_v());
        // Only the packet is used here; the connection argument is null.
        clientTile.onDataPacket(null, tile.func_189518_D_());
        assertEquals(contents(tile), contents(clientTile));
        assertEquals(3000, clientTile.getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored());
    }

    @Test
    public void containerShiftClicksAndStaysValidOnlyNearTheSameStation() {
        TileEntityUncraftingStation tile = TestHost.open(new ItemStack(GEAR, 5), 0);
        Container container = PLAYER.field_71070_bA;

        // The input goes to the last hotbar slot, and from there back to the input.
        container.func_82846_b(PLAYER, 0);
        assertTrue(TestHost.items(tile).getStackInSlot(0).func_190926_b());
        assertEquals(5, PLAYER.field_71071_by.func_70301_a(8).func_190916_E());
        container.func_82846_b(PLAYER, 45);
        assertEquals(5, TestHost.items(tile).getStackInSlot(0).func_190916_E());
        assertTrue(PLAYER.field_71071_by.func_70301_a(8).func_190926_b());

        // Container slot 1 is the first output, which refuses anything put in by hand.
        assertFalse(container.field_75151_b.get(1).func_75214_a(new ItemStack(PLANK)));

        assertTrue(container.func_75145_c(PLAYER));
        // From 1.5 blocks off to 9.5, and the container is no longer valid.
        PLAYER.setPosition(PLAYER.posX + 8, PLAYER.posY, PLAYER.posZ);
        assertFalse(container.func_75145_c(PLAYER));
        PLAYER.setPosition(PLAYER.posX - 8, PLAYER.posY, PLAYER.posZ);
        // Putting the block down again at the same position makes the open container invalid even
        // with the player back in range.
        WORLD.setBlock(tile.func_174877_v(), ModBlocks.UNCRAFTING_STATION);
        assertFalse(container.func_75145_c(PLAYER));
    }

    /**
     * A second world built with true, holding its own tile at the same position, stands as the
     * client's copy.
     */
    private static TileEntityUncraftingStation clientTile(BlockPos pos) {
        World client = new World(true);
        client.setBlock(pos, ModBlocks.UNCRAFTING_STATION);
        return (TileEntityUncraftingStation) client.func_175625_s(pos);
    }
}
