/*
 * Indexes several kinds of recipe and checks the result. The kinds are a shaped ore recipe with a
 * gap, a shapeless one with an ingredient that matches nothing, a result carrying NBT, and an item
 * from a second namespace. The tests check where grid items land, which items the config filters
 * let in, that a reload picks up later recipes, that out-of-range settings are clamped, and
 * UncraftingManager's checks. Each test first rewrites the config through TestHost.config, which
 * writes only the lines given and then re-syncs and reindexes. So no setting carries over from an
 * earlier test.
 */
package net.cynetia.uncraftingstation;

import static net.cynetia.uncraftingstation.TestHost.GEAR;
import static net.cynetia.uncraftingstation.TestHost.PLANK;
import static net.cynetia.uncraftingstation.TestHost.STICK;
import static net.cynetia.uncraftingstation.TestHost.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cynetia.uncraftingstation.config.USConfig;
import net.cynetia.uncraftingstation.recipe.RecipeIndex;
import net.cynetia.uncraftingstation.recipe.UncraftingManager;
import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraftforge.oredict.ShapedOreRecipe;
import org.junit.BeforeClass;
import org.junit.Test;

public class RecipeIndexTest {

    /**
     * Its own namespace lets the mod filters tell it apart from the test items.
     */
    private static final Item COG = TestHost.item("other", "cog");
    private static final Item ROD = TestHost.item("test", "rod");
    private static final Item WIRE = TestHost.item("test", "wire");
    private static final Item LATE = TestHost.item("test", "late");
    private static final ItemStack TAGGED = new ItemStack(TestHost.item("test", "tagged"));

    @BeforeClass
    public static void load() throws Exception {
        // The tag is set before the recipe that results in TAGGED is registered. By default that
        // recipe stays out of the index while allowNBTItems is false.
        TAGGED.setTagCompound(new NBTTagCompound());
        TestHost.gearRecipe();
        TestHost.recipe("cog", new ShapelessRecipes("", new ItemStack(COG), NonNullList.from(of(PLANK))));
        TestHost.recipe("tagged", new ShapelessRecipes("", TAGGED, NonNullList.from(of(PLANK))));
        // A rod two wide with a gap, and a wire whose middle ingredient matches nothing.
        TestHost.recipe("rod", new ShapedOreRecipe(null, new ItemStack(ROD), 2, 2,
                NonNullList.from(of(STICK), Ingredient.fromStacks(), of(PLANK), of(STICK))));
        // In a shapeless recipe the unmatched middle ingredient is dropped, and the plank and
        // stick fill grid slots 0 and 1 in order.
        TestHost.recipe("wire", new ShapelessRecipes("", new ItemStack(WIRE),
                NonNullList.from(of(PLANK), Ingredient.fromStacks(), of(STICK))));
        TestHost.load("index");
    }

    /**
     * Reads the grid of the first recipe found for a plain stack of the item.
     */
    private static String grid(Item item) {
        return RecipeIndex.getRecipesFor(new ItemStack(item)).get(0).getGridInputs().toString();
    }

    @Test
    public void shapedOreKeepsItsShapeAndShapelessFillsInOrder() throws Exception {
        // With no lines given, the config file is empty, so every setting takes its default.
        TestHost.config();
        assertEquals("[1xtest:stick@0, empty, empty, 1xtest:plank@0, 1xtest:stick@0, empty, empty, empty, empty]", grid(ROD));
        assertEquals("[1xtest:plank@0, 1xtest:stick@0, empty, empty, empty, empty, empty, empty, empty]", grid(WIRE));
    }

    /**
     * Lists, in a fixed order, which of gear, cog and tagged have at least one indexed recipe.
     */
    private static String indexed() {
        List<String> found = new ArrayList<>();
        for (ItemStack stack : new ItemStack[] { new ItemStack(GEAR), new ItemStack(COG), TAGGED }) {
            if (!RecipeIndex.getRecipesFor(stack).isEmpty()) found.add(stack.func_77973_b().getRegistryName().toString());
        }
        return found.toString();
    }

    @Test
    public void filtersExcludeWhatTheyName() throws Exception {
        TestHost.config();
        assertEquals("[test:gear, other:cog]", indexed());
        TestHost.config("general.allowNBTItems=true");
        assertEquals("[test:gear, other:cog, test:tagged]", indexed());
        // Only the named item leaves, and the default mod filters let the cog stay.
        TestHost.config("filters.itemBlacklist=test:gear");
        assertEquals("[other:cog]", indexed());
        // The tagged item is named here but still stays out, because this write resets
        // allowNBTItems to false.
        TestHost.config("filters.itemWhitelist=test:gear, test:tagged");
        assertEquals("[test:gear]", indexed());
        TestHost.config("filters.modBlacklist=other");
        assertEquals("[test:gear]", indexed());
        // Only the mod named in the whitelist stays, so the test items drop out.
        TestHost.config("filters.modWhitelist=other");
        assertEquals("[other:cog]", indexed());
    }

    @Test
    public void reloadRecipesRebuildsIndexFromRegistryAsItIsThen() throws Exception {
        TestHost.config();
        // Registered after the index was built, so it is missing until reloadRecipes rebuilds the
        // index from the registry.
        TestHost.recipe("late", new ShapelessRecipes("", new ItemStack(LATE), NonNullList.from(of(STICK))));
        assertTrue(RecipeIndex.getRecipesFor(new ItemStack(LATE)).isEmpty());
        UncraftingStation.reloadRecipes();
        assertEquals(1, RecipeIndex.getRecipesFor(new ItemStack(LATE)).size());
    }

    @Test
    public void configValuesOutsideTheirRangeAreClamped() throws Exception {
        // Each value lands on the nearest end of its range: 3 becomes 1.0, -5 becomes 0 and 500
        // becomes 100.0.
        TestHost.config("general.returnRate=3", "general.baseEnergyCost=-5", "general.energyMultiplier=500");
        assertEquals(1.0, USConfig.returnRate, 0);
        assertEquals(0, USConfig.baseEnergyCost);
        assertEquals(100.0, USConfig.energyMultiplier, 0);
    }

    @Test
    public void managerRefusesEmptyInputOrGridAndExpandsIngredients() throws Exception {
        TestHost.config();
        UncraftingRecipe gear = RecipeIndex.getRecipesFor(new ItemStack(GEAR)).get(0);
        assertTrue(UncraftingManager.canUncraft(gear, new ItemStack(GEAR)));
        // An input of ItemStack.field_190927_a is refused for the same recipe.
        assertFalse(UncraftingManager.canUncraft(gear, ItemStack.field_190927_a));
        // A recipe whose grid list is empty is refused even when the input matches.
        UncraftingRecipe noGrid = new UncraftingRecipe(new ItemStack(GEAR), Collections.emptyList(), 0);
        assertFalse(UncraftingManager.canUncraft(noGrid, new ItemStack(GEAR)));

        Ingredient ingredient = Ingredient.fromStacks(new ItemStack(PLANK), ItemStack.field_190927_a, new ItemStack(STICK, 2));
        // expandIngredient keeps each matching stack with its count, so the stick stays at 2, and
        // leaves out the field_190927_a stack.
        assertEquals("[1xtest:plank@0, 2xtest:stick@0]", UncraftingManager.expandIngredient(ingredient).toString());
    }
}
