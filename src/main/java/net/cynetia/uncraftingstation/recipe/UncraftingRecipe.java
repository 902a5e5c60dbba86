/*
 * Holds one crafting recipe read in reverse for uncrafting: the stack it makes, a nine-slot 3x3
 * grid of stacks to give back, and an energy price. from() reads a registered recipe, takes the
 * first matching stack of each ingredient and computes the price once. The constructor and every
 * getter copy the stacks, so the stored output and grid cannot be changed from outside.
 */
package net.cynetia.uncraftingstation.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cynetia.uncraftingstation.config.USConfig;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class UncraftingRecipe {

    private final ItemStack output; // Sonuç
    /**
     * Built by from(), it always has nine entries, with empty stacks in unused slots; slot i is
     * row i/3, column i%3.
     */
    private final List<ItemStack> gridInputs; // Grid hali
    /**
     * Fixed when the recipe is built; see calculateEnergyCost.
     */
    private final int energyCost; // Enerji maliyeti

    public UncraftingRecipe(ItemStack output, List<ItemStack> gridInputs, int energyCost) {
        this.output = output.func_77946_l();
        this.gridInputs = new ArrayList<>();
        for (ItemStack s : gridInputs) {
            this.gridInputs.add(s.func_77946_l());
        }
        this.energyCost = energyCost;
    }

    public ItemStack getOutput() {
        return output.func_77946_l();
    }

    public List<ItemStack> getGridInputs() {
        List<ItemStack> copy = new ArrayList<>();
        for (ItemStack s : gridInputs) {
            copy.add(s.func_77946_l());
        }
        return copy;
    }

    public int getEnergyCost() {
        return energyCost;
    }

    /**
     * Fabrikasyon veya ShapedRecipes içinden recipe beslenir,
     * grid doldurulur ve enerji hesaplanır.
     */
    public static UncraftingRecipe from(IRecipe recipe) {
        if (recipe == null) return null;

        ItemStack output = recipe.func_77571_b();
        // A recipe without an output gives no uncrafting recipe, and RecipeIndex skips the null.
        if (output == null || output.func_190926_b()) return null;

        // Grid 3x3 boş başlasın
        List<ItemStack> grid = new ArrayList<>(Collections.nCopies(9, ItemStack.field_190927_a));

        if (recipe instanceof ShapedRecipes) {
            ShapedRecipes shaped = (ShapedRecipes) recipe;

            // Shaped recipes store only their own width-by-height area, not a full 3x3 grid.
            int width = shaped.field_77576_b;
            int height = shaped.field_77577_c;

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {

                    // Maps a row-major position in the recipe's own layout into the 3-wide grid.
                    // In a 2-wide recipe, x=1, y=1 is recipe index 3 but grid slot 4, so a small
                    // recipe lands in the grid's top-left corner.
                    int recipeIndex = x + y * width;           // Shaped recipe indexi
                    int gridIndex = x + y * 3;                 // 3x3 grid indexi

                    // 1 alternatif al
                    Ingredient ingredient = shaped.field_77574_d.get(recipeIndex);
                    if (ingredient != null) {
                        ItemStack[] matches = ingredient.func_193365_a();
                        // An ingredient with no matching stacks, such as an empty position, leaves
                        // its grid slot empty.
                        if (matches.length > 0) {
                            grid.set(gridIndex, matches[0].func_77946_l());
                        }
                    }
                }
            }
        } else if (recipe instanceof ShapedOreRecipe) {
            // Ore recipes use the same layout, read through the recipe's ingredient list.
            ShapedOreRecipe shaped = (ShapedOreRecipe) recipe;

            int width = shaped.getRecipeWidth();
            int height = shaped.getRecipeHeight();

            NonNullList<Ingredient> input = shaped.func_192400_c();

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int recipeIndex = x + y * width;
                    int gridIndex = x + y * 3;

                    Ingredient ingredient = input.get(recipeIndex);
                    if (ingredient != null) {
                        ItemStack[] matches = ingredient.func_193365_a();
                        if (matches.length > 0) {
                            grid.set(gridIndex, matches[0].func_77946_l());
                        }
                    }
                }
            }
        } else {
            // Shapeless veya diğer tipler için fallback
            int slot = 0;
            // Ingredients are packed into slots 0 to 8 in list order. One with no match takes no
            // slot, so the ingredients after it move down.
            for (Ingredient ingredient : recipe.func_192400_c()) {
                if (slot >= 9) break; // grid 3x3, üstüne bakmıyoruz

                if (ingredient == null) continue;

                ItemStack[] matches = ingredient.func_193365_a();
                if (matches.length == 0) continue;

                // Sadece ilk alternatifi al
                grid.set(slot++, matches[0].func_77946_l());
            }
        }

        // Enerji maliyeti hesapla
        int energyCost = calculateEnergyCost(output, grid);

        return new UncraftingRecipe(output, grid, energyCost);
    }

    /**
     * Enerji maliyeti hesaplama
     */
    private static int calculateEnergyCost(ItemStack output, List<ItemStack> inputs) {

        // Counts filled slots, not item counts, so a slot holding several items costs the same as
        // a slot holding one.
        int ingredientCount = 0;

        for (ItemStack stack : inputs) {
            if (!stack.func_190926_b()) {
                ingredientCount++;
            }
        }

        int base = USConfig.baseEnergyCost;
        // The price per slot is fixed here rather than read from the config.
        int perIngredient = 250;

        // With a base of 1000, four filled slots and an output of four: 1000 + 4*250 = 2000, plus
        // 3*500 = 1500, gives 3500, which is then multiplied and truncated toward zero.
        int cost = base + ingredientCount * perIngredient;

        // Batch output varsa ek enerji
        cost += Math.max(0, output.func_190916_E() - 1) * 500;

        // The configured multiplier applies to the whole cost.
        return (int) (cost * USConfig.energyMultiplier);
    }
    /**
     * Sums item counts over the filled slots, unlike the slot count used for energy;
     * isRecipeValidForInput compares it with the output count.
     */
    public int getTotalInputCount() {
        int total = 0;
        for (ItemStack stack : gridInputs) {
            if (!stack.func_190926_b()) {
                total += stack.func_190916_E();
            }
        }
        return total;
    }

    public int getOutputCount() {
        return output.func_190916_E();
    }
}
