// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {

    /**
     * Holds only 36 stacks, whereas Minecraft's inventory also holds armor and offhand slots.
     */
    private final ItemStack[] stacks = new ItemStack[36];

    public InventoryPlayer() {
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return stacks[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
    }
}
