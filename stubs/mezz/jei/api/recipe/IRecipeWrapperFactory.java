// Stand-in for JEI 4 (Minecraft 1.12.2): only what the mod calls.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T> {

    IRecipeWrapper getRecipeWrapper(T recipe);
}
