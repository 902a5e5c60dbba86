/*
 * Defines the recipe viewer category that shows one uncrafting recipe. The crafted item goes in a
 * single input slot on the left, and its grid items go in a 3x3 block of output slots on the
 * right. The UID string is the same one the plugin uses when it adds recipes and the click area,
 * which ties them to this category.
 */
package net.cynetia.uncraftingstation.jei;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.cynetia.uncraftingstation.init.ModBlocks;
import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class UncraftingRecipeCategory implements IRecipeCategory<UncraftingRecipeWrapper> {

    public static final String UID = "uncraftingstation.uncrafting";

    private final IDrawable background;
    private final IDrawable icon;

    public UncraftingRecipeCategory(IGuiHelper guiHelper) {
        ResourceLocation texture = new ResourceLocation(
                "uncraftingstation",
                "textures/gui/jei_uncrafting.png"
        );

        // 166x60 background
        this.background = guiHelper.createDrawable(texture, 0, 0, 166, 60);

        // The tab icon is the station block's own item.
        this.icon = guiHelper.createDrawableIngredient(
                new ItemStack(ModBlocks.UNCRAFTING_STATION)
        );
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return "Uncrafting Station";
    }

    @Override
    public String getModName() {
        return "Uncrafting Station";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, UncraftingRecipeWrapper wrapper, IIngredients ingredients) {
        UncraftingRecipe recipe = wrapper.getRecipe();

        // Output on the left
        recipeLayout.getItemStacks().init(0, true, 30, 20);
        recipeLayout.getItemStacks().set(0, recipe.getOutput());

        // 3x3 grid on the right
        // Slots fill row by row; with more than nine grid entries a fourth row would start at y
        // 64, past the 60-pixel background.
        for (int i = 0; i < recipe.getGridInputs().size(); i++) {
            // Grid slot indices start at 1 to follow slot 0; i = 4 becomes slot 5 at (88, 28).
            int row = i / 3;
            int col = i % 3;

            int x = 70 + col * 18;
            int y = 10 + row * 18;

            recipeLayout.getItemStacks().init(i + 1, false, x, y);
            recipeLayout.getItemStacks().set(i + 1, recipe.getGridInputs().get(i));
        }

    }
}
