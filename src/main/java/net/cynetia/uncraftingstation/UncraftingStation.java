/*
 * Forge entry point that wires the configuration, the sided proxy, packets, the GUI handler and
 * the recipe index into the load lifecycle. preInit loads settings and registers packets and GUIs,
 * and init registers the proxy on the event bus. loadComplete builds the recipe index once, then
 * rebuilds it if markRecipesDirty was called before that event. The static flags recipesBuilt and
 * recipesDirty carry state between these calls.
 */
package net.cynetia.uncraftingstation;

import net.cynetia.uncraftingstation.config.USConfig;
import net.cynetia.uncraftingstation.init.ModGuiHandler;
import net.cynetia.uncraftingstation.network.PacketHandler;
import net.cynetia.uncraftingstation.proxy.CommonProxy;
import net.cynetia.uncraftingstation.recipe.RecipeIndex;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

@Mod(
        modid = UncraftingStation.MOD_ID,
        name = UncraftingStation.NAME,
        version = UncraftingStation.VERSION
)
public class UncraftingStation {

    public static final String MOD_ID = "uncraftingstation";
    public static final String NAME = "Uncrafting Station";
    public static final String VERSION = "1.0.0";

    @Mod.Instance(MOD_ID)
    public static UncraftingStation INSTANCE;

    @SidedProxy(
            clientSide = "net.cynetia.uncraftingstation.proxy.ClientProxy",
            serverSide = "net.cynetia.uncraftingstation.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    public static final CreativeTab CREATIVE_TAB = new CreativeTab();

    /**
     * Set only after RecipeIndex.buildIndex returns normally, so a build that throws leaves it
     * false.
     */
    private static boolean recipesBuilt = false;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config is loaded first, so its values are already set when the proxy's preInit and the
        // packet and GUI registrations run.
        USConfig.init(event);
        proxy.preInit();

        PacketHandler.register();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new ModGuiHandler());
    }

    /**
     * Set by markRecipesDirty() when recipes were modified.
     */
    private static boolean recipesDirty = false;

    /**
     * Only sets the flag, which is read and cleared in loadComplete, so a mark made after that
     * event triggers no rebuild here.
     */
    public static void markRecipesDirty() {
        recipesDirty = true;
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
        // Registers the proxy instance itself, so its instance event handlers receive bus events.
        MinecraftForge.EVENT_BUS.register(proxy);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit();
    }

    /**
     * Safe rebuild that guards against exceptions
     */
    private void rebuildRecipesSafe() {
        // Only build once
        if (recipesBuilt) {
            return;
        }

        try {
            RecipeIndex.buildIndex();
            recipesBuilt = true;
        } catch (Exception e) {
            // A failing build is printed and swallowed, so loading continues with recipesBuilt
            // still false.
            e.printStackTrace();
        }
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        // First pass
        rebuildRecipesSafe();

        // If recipes were marked dirty, rebuild the index
        if (recipesDirty) {
            RecipeIndex.rebuildIndex();
            recipesDirty = false;
        }
    }

    /**
     * Forces a rebuild of the recipe index.
     */
    public static void reloadRecipes() {
        // Calls rebuildIndex directly, outside any try/catch, and leaves recipesBuilt and
        // recipesDirty unchanged.
        RecipeIndex.rebuildIndex();
    }
}
