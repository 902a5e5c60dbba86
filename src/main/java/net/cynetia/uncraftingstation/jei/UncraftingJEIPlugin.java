package net.cynetia.uncraftingstation.jei;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.cynetia.uncraftingstation.gui.GuiUncraftingStation;
import net.cynetia.uncraftingstation.recipe.RecipeIndex;
import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;

@JEIPlugin
public class UncraftingJEIPlugin implements IModPlugin {

    /**
     * Must equal the category UID, since recipes and the click area are tied to the category
     * through this string.
     */
    public static final String UID = "uncraftingstation.uncrafting";

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(new UncraftingRecipeCategory(guiHelper));
    }

    @Override
    public void register(IModRegistry registry) {
        // Collect recipes from the Uncrafting Station
        List<UncraftingRecipe> recipes = collectRecipes();

        // Register recipes with this category
        registry.addRecipes(recipes, UID);
        // Each recipe is shown through its wrapper, which the category lays out
        registry.handleRecipes(UncraftingRecipe.class, UncraftingRecipeWrapper::new, UID);

        // Clickable area in the station's GUI that opens this category
        registry.addRecipeClickArea(
                GuiUncraftingStation.class,
                80, 35, 16, 16,
                UID
        );
    }

    /**
     * Collect all recipes from the Uncrafting Station.
     */
    private List<UncraftingRecipe> collectRecipes() {
        return RecipeIndex.getAllRecipes();
    }
}
