// Stand-in for JEI 4 (Minecraft 1.12.2): only what the mod calls.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {

    <T> void setInput(Class<? extends T> ingredientClass, T input);

    <T> void setOutputs(Class<? extends T> ingredientClass, List<T> outputs);
}
