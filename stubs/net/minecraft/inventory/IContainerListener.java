// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.inventory;

public interface IContainerListener {

    void func_71112_a(Container container, int varToUpdate, int newValue);
}
