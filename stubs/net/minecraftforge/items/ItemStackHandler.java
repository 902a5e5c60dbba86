// Stand-in for Forge 1.12.2: only what the mod calls.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ItemStackHandler implements IItemHandlerModifiable {

    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // Does not validate the slot or call onContentsChanged, as Forge's version does.
        stacks[slot] = stack;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack there = stacks[slot];
        if (!there.func_190926_b() && !(ItemStack.func_179545_c(there, stack) && ItemStack.func_77970_a(there, stack))) {
            return stack;
        }
        int moved = Math.min(stack.func_190916_E(), Math.min(64, stack.func_77976_d()) - there.func_190916_E());
        if (moved <= 0) return stack;
        if (!simulate) {
            stacks[slot] = stack.func_77946_l();
            stacks[slot].func_190920_e(there.func_190916_E() + moved);
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190917_f(-moved);
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack there = stacks[slot];
        int moved = Math.min(amount, there.func_190916_E());
        if (moved <= 0) return ItemStack.field_190927_a;
        ItemStack out = there.func_77946_l();
        out.func_190920_e(moved);
        if (!simulate) there.func_190917_f(-moved);
        return out;
    }

    /**
     * Stores each stack under its slot number as key; Forge writes an Items list of compounds with
     * Slot entries, plus a Size.
     */
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack stack = stacks[i];
            if (stack.func_190926_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.setString("id", stack.func_77973_b().getRegistryName().toString());
            tag.func_74768_a("Count", stack.func_190916_E());
            tag.func_74768_a("Damage", stack.func_77960_j());
            if (stack.func_77942_o()) tag.func_74782_a("tag", stack.func_77978_p().func_74737_b());
            nbt.func_74782_a(String.valueOf(i), tag);
        }
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        for (int i = 0; i < stacks.length; i++) {
            NBTTagCompound tag = nbt.func_74775_l(String.valueOf(i));
            stacks[i] = ItemStack.field_190927_a;
            if (!tag.func_74764_b("id")) continue;
            stacks[i] = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id"))),
                    tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
            if (tag.func_74764_b("tag")) stacks[i].setTagCompound(tag.func_74775_l("tag").func_74737_b());
        }
    }
}
