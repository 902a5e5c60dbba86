/*
 * Adapts an UncraftingRecipe for the recipe viewer with the crafting direction reversed. The
 * crafted item is reported as the input and the grid items as outputs, so a lookup on the crafted
 * item shows what it breaks into.
 */
package net.cynetia.uncraftingstation.jei;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;
import net.minecraft.item.ItemStack;

public class UncraftingRecipeWrapper implements IRecipeWrapper {

    private final UncraftingRecipe recipe;

    public UncraftingRecipeWrapper(UncraftingRecipe recipe) {
        // Held by reference; setRecipe in the category reads it back through getRecipe.
        this.recipe = recipe;
    }

    public UncraftingRecipe getRecipe() {
        return recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // Input: the crafted item that gets uncrafted
        ingredients.setInput(ItemStack.class, recipe.getOutput());

        // Outputs: the grid items it breaks down into
        ingredients.setOutputs(ItemStack.class, recipe.getGridInputs());
    }
}
