/*
 * Turns an uncrafting recipe's grid into the stacks handed back, scaled down by the configured
 * return rate. It also offers small helpers for checking a recipe and listing an ingredient's
 * matching stacks.
 */
package net.cynetia.uncraftingstation.recipe;

import java.util.ArrayList;
import java.util.List;

import net.cynetia.uncraftingstation.config.USConfig;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class UncraftingManager {

    public static List<ItemStack> getOutputs(UncraftingRecipe recipe) {
        if (recipe == null) {
            return new ArrayList<>();
        }

        List<ItemStack> results = new ArrayList<>();

        for (ItemStack input : recipe.getGridInputs()) {
            if (input == null || input.func_190926_b()) continue;

            ItemStack out = input.func_77946_l();
            float rate = (float) USConfig.returnRate;

            // A rate of 1 or more leaves counts unchanged and does not multiply them. Below 1 the
            // count is floored: 4 items at 0.75 give 3, while 1 item at 0.5 gives 0 and is left
            // out of the results.
            if (rate < 1.0F) {
                int amount = (int) Math.floor(out.func_190916_E() * rate);
                if (amount <= 0) continue;
                out.func_190920_e(amount);
            }

            results.add(out);
        }

        return results;
    }

    public static boolean canUncraft(UncraftingRecipe recipe, ItemStack input) {
        if (recipe == null || input.func_190926_b()) {
            return false;
        }

        // from() always builds nine slots, so this rejects only recipes constructed directly with
        // an empty list.
        if (recipe.getGridInputs().isEmpty()) {
            return false;
        }

        return true;
    }

    public static List<ItemStack> expandIngredient(Ingredient ingredient) {
        List<ItemStack> list = new ArrayList<>();
        if (ingredient == null) return list;
        // Each matching stack is copied, so callers can change the results without touching the
        // ingredient.
        ItemStack[] stacks = ingredient.func_193365_a();
        for (ItemStack s : stacks) {
            if (!s.func_190926_b()) list.add(s.func_77946_l());
        }
        return list;
    }

    public static List<ItemStack> buildOutputs(UncraftingRecipe recipe) {
        // Gives the same result as getOutputs.
        return getOutputs(recipe);
    }
}
