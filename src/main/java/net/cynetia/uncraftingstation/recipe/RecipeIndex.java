/*
 * Keeps a static lookup from an output stack key to the uncrafting recipes that make that output,
 * filled from every registered crafting recipe. buildIndex must run before getRecipesFor or
 * getAllRecipes return anything. Each build clears the map first, so calling it again replaces the
 * old contents. A recipe is indexed only if its output passes the configured item lists, mod lists
 * and NBT setting, and it is then converted through UncraftingRecipe.from.
 */
package net.cynetia.uncraftingstation.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cynetia.uncraftingstation.config.USConfig;
import net.cynetia.uncraftingstation.util.ItemStackKey;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class RecipeIndex {

    /**
     * Keyed by ItemStackKey rather than ItemStack, since ItemStack does not override equals; the
     * lists stored here are the same objects handed to callers.
     */
    private static final Map<ItemStackKey, List<UncraftingRecipe>> RECIPE_MAP = new HashMap<>();

    public static void buildIndex() {
        RECIPE_MAP.clear();

        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            ItemStack output = recipe.func_77571_b();

            if (output == null || output.func_190926_b()) continue;
            if (!isAllowed(output)) continue;

            // The list is created before conversion, so an output whose recipes all fail to
            // convert still gets a key with an empty list, and lookups for it give an empty
            // result.
            List<UncraftingRecipe> list = RECIPE_MAP.computeIfAbsent(
                    new ItemStackKey(output),
                    k -> new ArrayList<>()
            );

            // Conversion can return null; such a recipe is left out, but the key created above
            // stays.
            UncraftingRecipe unc = UncraftingRecipe.from(recipe);

            if (unc != null) {
                list.add(unc);
            }
        }
    }

    public static void rebuildIndex() {
        buildIndex();
    }

    public static List<UncraftingRecipe> getRecipesFor(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return Collections.emptyList();
        }

        ItemStackKey key = new ItemStackKey(stack);
        List<UncraftingRecipe> recipes = RECIPE_MAP.get(key);

        if (recipes == null) {
            return Collections.emptyList();
        }

        // Returns the stored list itself, so a caller that changes it changes the index.
        return recipes;
    }

    /**
     * Rules run in a fixed order and the first failing one rejects the stack. An empty whitelist
     * allows everything, and a blacklisted item or mod is rejected even when it is also
     * whitelisted.
     */
    private static boolean isAllowed(ItemStack stack) {

        if (stack == null || stack.func_190926_b()) return false;

        // The full registry name is matched against the item lists, while only its namespace part
        // is matched against the mod lists.
        String id = stack.func_77973_b().getRegistryName().toString();
        String modid = stack.func_77973_b().getRegistryName().func_110624_b();

        // Item blacklist
        if (USConfig.itemBlacklist.contains(id)) return false;

        // Item whitelist
        if (!USConfig.itemWhitelist.isEmpty() && !USConfig.itemWhitelist.contains(id))
            return false;

        // Mod blacklist
        if (USConfig.modBlacklist.contains(modid)) return false;

        // Mod whitelist
        if (!USConfig.modWhitelist.isEmpty() && !USConfig.modWhitelist.contains(modid))
            return false;

        // NBT control
        if (!USConfig.allowNBTItems && stack.func_77942_o())
            return false;

        return true;
    }
    /**
     * Flattens every indexed list into a new list; the order is the hash map's iteration order,
     * which is unspecified.
     */
    public static List<UncraftingRecipe> getAllRecipes() {
        List<UncraftingRecipe> all = new ArrayList<>();

        for (List<UncraftingRecipe> list : RECIPE_MAP.values()) {
            all.addAll(list);
        }

        return all;
    }

    private static boolean isSafeRecipe(IRecipe recipe, UncraftingRecipe unc) {

        ItemStack output = recipe.func_77571_b();
        int outputCount = output.func_190916_E();

        // Gerçek ingredient count
        int ingredientCount = 0;
        for (ItemStack stack : unc.getGridInputs()) {
            if (!stack.func_190926_b()) {
                ingredientCount += stack.func_190916_E();
            }
        }

        // Eğer input toplamı output'tan büyükse kabul etme
        if (ingredientCount > outputCount) {
            return false;
        }

        return true;
    }
}
