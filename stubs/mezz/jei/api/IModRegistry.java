// Stand-in for JEI 4 (Minecraft 1.12.2): only what the mod calls.
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.IRecipeWrapperFactory;
import net.minecraft.client.gui.inventory.GuiContainer;

public interface IModRegistry {

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height,
            String... recipeCategoryUids);

    <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid);
}
