// Stand-in for Forge 1.12.2: only what the mod calls.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    private final ItemStack output;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> input;

    /**
     * The group argument is ignored here, while Forge keeps it as the recipe's group string.
     */
    public ShapedOreRecipe(ResourceLocation group, ItemStack output, int width, int height, NonNullList<Ingredient> input) {
        this.output = output;
        this.width = width;
        this.height = height;
        this.input = input;
    }

    public int getRecipeWidth() {
        return width;
    }

    public int getRecipeHeight() {
        return height;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return input;
    }
}
