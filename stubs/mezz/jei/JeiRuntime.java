// Stand-in for JEI 4 (Minecraft 1.12.2): only what the mod calls.
package mezz.jei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class JeiRuntime implements IModRegistry, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper {

    private final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<String, IRecipeWrapperFactory<?>> factories = new LinkedHashMap<>();

    public JeiRuntime(IModPlugin plugin) {
        plugin.registerCategories(this);
        plugin.register(this);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<Layout> layouts(String uid) {
        IRecipeCategory category = categories.get(uid);
        List<Layout> layouts = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(uid, Collections.emptyList())) {
            IRecipeWrapperFactory factory = factories.get(uid + "/" + recipe.getClass().getName());
            if (factory == null) throw new IllegalStateException("No recipe wrapper for " + recipe.getClass().getName());
            IRecipeWrapper wrapper = factory.getRecipeWrapper(recipe);
            Layout layout = new Layout();
            wrapper.getIngredients(layout);
            category.setRecipe(layout, wrapper, layout);
            layouts.add(layout);
        }
        return layouts;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getUid(), category);
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        // Only checks that the texture loads, then returns an empty drawable, whereas JEI returns
        // a drawable that renders that region of the texture.
        new TextureManager().func_110577_a(resourceLocation);
        return new IDrawable() {
        };
    }

    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) {
        return new IDrawable() {
        };
    }

    @Override
    public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
        this.recipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipes);
    }

    /**
     * The body is empty here, whereas JEI registers a clickable GUI area that opens the named
     * categories.
     */
    @Override
    public void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height,
            String... recipeCategoryUids) {
    }

    @Override
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
        factories.put(recipeCategoryUid + "/" + recipeClass.getName(), factory);
    }

    public static class Layout implements IRecipeLayout, IGuiItemStackGroup, IIngredients {

        public final Map<Integer, ItemStack> inputs = new TreeMap<>();
        public final Map<Integer, ItemStack> outputs = new TreeMap<>();

        @Override
        public IGuiItemStackGroup getItemStacks() {
            return this;
        }

        /**
         * Keeps only the slot index and side, and ignores the position that JEI uses to place the
         * slot.
         */
        @Override
        public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
            (input ? inputs : outputs).put(slotIndex, ItemStack.field_190927_a);
        }

        @Override
        public void set(int slotIndex, ItemStack ingredient) {
            (inputs.containsKey(slotIndex) ? inputs : outputs).put(slotIndex, ingredient);
        }

        /**
         * Ignores the ingredients, whereas JEI records them for recipe lookup.
         */
        @Override
        public <T> void setInput(Class<? extends T> ingredientClass, T input) {
        }

        @Override
        public <T> void setOutputs(Class<? extends T> ingredientClass, List<T> outputs) {
        }
    }
}
