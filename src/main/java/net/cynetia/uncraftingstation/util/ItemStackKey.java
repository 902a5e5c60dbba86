package net.cynetia.uncraftingstation.util;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A key class used for comparing ItemStacks.
 * Includes item registry name, meta, and copied NBT for exact match comparisons.
 */
public class ItemStackKey {
    private final String itemId;
    private final int meta;
    private final NBTTagCompound nbt;

    public ItemStackKey(ItemStack stack) {
        // Empty stacks are rejected, so every key has a non-null item id.
        if (stack == null || stack.func_190926_b()) {
            throw new IllegalArgumentException("Cannot create ItemStackKey from empty stack");
        }
        this.itemId = stack.func_77973_b().getRegistryName().toString();
        this.meta = stack.func_77960_j();
        // Stores a copy of the tag so later edits to the source stack do not change this key's
        // equality or hash while it sits in a map.
        this.nbt = stack.func_77942_o() ? stack.func_77978_p().func_74737_b() : null;
    }

    public String getItemId() {
        return itemId;
    }

    public int getMeta() {
        return meta;
    }

    public NBTTagCompound getNbt() {
        return nbt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemStackKey)) return false;
        ItemStackKey that = (ItemStackKey) o;
        if (this.meta != that.meta) return false;
        if (!this.itemId.equals(that.itemId)) return false;
        // Compare NBT if both exist, otherwise they must both be null
        if (this.nbt == null && that.nbt == null) return true;
        if (this.nbt == null || that.nbt == null) return false;
        // Compares NBT by its string form rather than by object identity, so two separately copied
        // but equal tags match; hashCode uses the same string, keeping equal keys in the same hash
        // bucket.
        return Objects.equals(this.nbt.toString(), that.nbt.toString());
    }

    @Override
    public int hashCode() {
        int result = itemId.hashCode();
        // Meta is part of the key, so the same item with a different meta gives a different key.
        result = 31 * result + meta;
        // Use string representation for hash consistency if NBT differs slightly in object identity but is same value
        result = 31 * result + (nbt != null ? nbt.toString().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return itemId + "@" + meta + (nbt != null ? nbt : "");
    }
}
