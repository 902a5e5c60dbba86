// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.nbt;

public abstract class NBTBase {

    public abstract NBTBase func_74737_b();
}
