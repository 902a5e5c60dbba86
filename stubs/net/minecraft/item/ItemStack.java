// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private final int meta;
    private int count;
    private NBTTagCompound tag;

    /**
     * Gives a null item when the block has no item, whereas Minecraft gives air.
     */
    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    /**
     * Counts a stack as empty only when its item is null or its count is zero or less, whereas
     * Minecraft also treats air and out-of-range meta as empty.
     */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        count += amount;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void setTagCompound(NBTTagCompound tag) {
        this.tag = tag;
    }

    public int func_77976_d() {
        return item == null ? 64 : item.getItemStackLimit();
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || !a.func_190926_b() && !b.func_190926_b() && a.item == b.item && a.meta == b.meta;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.func_190926_b() == b.func_190926_b() && (a.func_190926_b() || Objects.equals(a.tag, b.tag));
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : count + "x" + item.getRegistryName() + "@" + meta + (tag == null ? "" : tag);
    }
}
