package net.cynetia.uncraftingstation.container;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * An output slot of the 3x3 grid: items can be taken out, but the player cannot put any in.
 */
public class SlotOutput extends SlotItemHandler {

    public SlotOutput(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
