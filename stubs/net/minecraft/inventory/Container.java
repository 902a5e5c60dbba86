// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public final List<Slot> field_75151_b = new ArrayList<>();
    protected final List<IContainerListener> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    /**
     * Only adds the listener, whereas Minecraft also sends it the current contents and rejects a
     * listener that is already added.
     */
    public void addListener(IContainerListener listener) {
        field_75149_d.add(listener);
    }

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && ItemStack.func_179545_c(there, stack) && ItemStack.func_77970_a(there, stack)) {
                    int amount = Math.min(stack.func_190916_E(), there.func_77976_d() - there.func_190916_E());
                    if (amount <= 0) continue;
                    there.func_190917_f(amount);
                    stack.func_190917_f(-amount);
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && there.func_190926_b() && slot.func_75214_a(stack)) {
                    ItemStack put = stack.func_77946_l();
                    put.func_190920_e(Math.min(stack.func_190916_E(), stack.func_77976_d()));
                    stack.func_190917_f(-put.func_190916_E());
                    slot.func_75215_d(put);
                    moved = true;
                }
            }
        }
        return moved;
    }

    /**
     * The body is empty here, whereas Minecraft compares the slot contents and notifies the
     * listeners of changes.
     */
    public void func_75142_b() {
    }

    public void func_75137_b(int id, int data) {
    }

    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        return ItemStack.field_190927_a;
    }

    public abstract boolean func_75145_c(EntityPlayer playerIn);
}
