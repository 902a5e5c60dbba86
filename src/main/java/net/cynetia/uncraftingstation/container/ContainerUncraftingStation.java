/*
 * Container for the station screen that maps the tile's item handler and the player's inventory
 * onto 46 slots. It moves stacks between those groups on shift-click and stays valid only while
 * the player is near the live tile. It also syncs the tile's energy as two 16-bit window values:
 * func_75142_b sends them when the stored amount changes, and func_75137_b reassembles them into
 * the tile's client energy.
 */
package net.cynetia.uncraftingstation.container;

import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerUncraftingStation extends Container {

    private final TileEntityUncraftingStation tile;
    private final IItemHandler inv;

    // not used directly
    private final ItemStackHandler items = new ItemStackHandler(10);

    /**
     * Starts at -1 so the first sync sends the energy, unless the tile reports exactly -1.
     */
    private int lastEnergy = -1;

    private int clientEnergyLow;
    private int clientEnergyHigh;

    public ContainerUncraftingStation(
            InventoryPlayer playerInv,
            TileEntityUncraftingStation tile
    ) {

        this.tile = tile;
        // Queried with a null side; the slots below use handler index 0 for input and 1 to 9 for
        // output.
        this.inv =
                tile.getCapability(
                        CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,
                        null
                );

        // --------------------
        // INPUT SLOT (0)
        // --------------------
        this.func_75146_a(new SlotItemHandler(inv, 0, 45, 33));

        // --------------------
        // OUTPUT GRID (1-9)
        // --------------------
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {

                // Handler indices 1 to 9 fill the 3x3 grid row by row, so row 2, col 1 gives index
                // 8 at x 130, y 52.
                int index = 1 + (row * 3 + col);

                this.func_75146_a(
                        new SlotOutput(
                                inv,
                                index,
                                112 + col * 18,
                                16 + row * 18
                        )
                );
            }
        }

        // --------------------
        // PLAYER INVENTORY
        // --------------------
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {

                // Player indices 9 to 35 become container slots 10 to 36, so row 1, col 0 uses
                // player index 18.
                this.func_75146_a(
                        new Slot(
                                playerInv,
                                col + row * 9 + 9,
                                8 + col * 18,
                                84 + row * 18
                        )
                );
            }
        }

        for (int col = 0; col < 9; col++) {
            // Player indices 0 to 8 become container slots 37 to 45 on a single row at y 142.
            this.func_75146_a(
                    new Slot(
                            playerInv,
                            col,
                            8 + col * 18,
                            142
                    )
            );
        }
    }

    // --------------------
    // SHIFT CLICK LOGIC
    // --------------------
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {

        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {

            ItemStack stack = slot.func_75211_c();
            itemstack = stack.func_77946_l();

            // A stack from station slots 0 to 9 goes to container slots 10 to 45 with the last
            // argument true, while a stack from any player slot can go only to input slot 0.
            if (index < 10) {

                if (!this.func_75135_a(stack, 10, 46, true)) {
                    return ItemStack.field_190927_a;
                }

            } else {

                if (!this.func_75135_a(stack, 0, 1, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            // If the merge emptied the stack, the slot is cleared; otherwise it is marked changed.
            // Either way, the returned copy keeps the original contents.
            if (stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }

        return itemstack;
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {

        World world = tile.func_145831_w();
        BlockPos pos = tile.func_174877_v();

        // Fails once the world is gone or a different tile entity sits at the position, for
        // example after the block is replaced.
        if (world == null || world.func_175625_s(pos) != tile) {
            return false;
        }

        return playerIn.func_70092_e(
                pos.func_177958_n() + 0.5D,
                pos.func_177956_o() + 0.5D,
                pos.func_177952_p() + 0.5D
        ) <= 64.0D;
    }

    // --------------------
    // ENERGY SYNC (1.12 style)
    // --------------------

    @Override
    public void func_75142_b() {

        super.func_75142_b();

        int energy = tile.getEnergyStored();

        if (energy != lastEnergy) {

            for (IContainerListener listener : this.field_75149_d) {

                // Low and high 16 bits go out as ids 0 and 1, so 100000 (0x186A0) is sent as 34464
                // and 1.
                listener.func_71112_a(this, 0, energy & 0xFFFF);
                listener.func_71112_a(this, 1, (energy >> 16) & 0xFFFF);
            }

            lastEnergy = energy;
        }
    }

    @Override
    public void func_75137_b(int id, int data) {

        if (id == 0) clientEnergyLow = data & 0xFFFF;
        if (id == 1) clientEnergyHigh = data & 0xFFFF;

        // Reassembled after every id, so between the two updates the tile holds the new low half
        // with the old high half; 1 << 16 | 34464 gives back 100000.
        tile.setClientEnergy(
                (clientEnergyHigh << 16)
                        | clientEnergyLow
        );
    }
}
