/*
 * Holds the mod's settings as public static fields with built-in defaults, and fills them from
 * uncraftingstation.cfg in the Forge config directory. init must run first because it creates the
 * Configuration that syncConfig reads. After that, syncConfig can be called again to reload values
 * from the file. Other code reads the fields directly.
 */
package net.cynetia.uncraftingstation.config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class USConfig {

    /**
     * Null until init runs, and syncConfig dereferences it without a check.
     */
    private static Configuration config;

    public static boolean allowNBTItems = false;
    /**
     * Kept as a double but read through getFloat, so it has float precision: 0.1 in the file
     * becomes about 0.10000000149.
     */
    public static double returnRate = 1.0;

    public static int baseEnergyCost = 1000;
    public static double energyMultiplier = 1.0;

    /**
     * Arrays.asList gives fixed-size lists, so callers can read or set elements but cannot add or
     * remove them.
     */
    public static List<String> modBlacklist = Arrays.asList();
    public static List<String> modWhitelist = Arrays.asList();

    public static List<String> itemBlacklist = Arrays.asList();
    public static List<String> itemWhitelist = Arrays.asList();

    public static void init(FMLPreInitializationEvent event) {

        File dir = event.getModConfigurationDirectory();

        config = new Configuration(new File(dir, "uncraftingstation.cfg"));

        syncConfig();
    }

    public static void syncConfig() {

        try {

            config.load();

            // ----------------------------
            // GENERAL
            // ----------------------------

            allowNBTItems = config.getBoolean(
                    "allowNBTItems",
                    "general",
                    false,
                    "If true, items with NBT (enchants, damage data, etc.) can be uncrafted normally"
            );

            // Limited to 0.0 through 1.0 by the min and max arguments, and the default 1.0F widens
            // to exactly 1.0.
            returnRate = config.getFloat(
                    "returnRate",
                    "general",
                    1.0F,
                    0.0F,
                    1.0F,
                    "How much of the output is returned (1.0 = full, 0.5 = half)"
            );

            // ----------------------------
            // ENERGY
            // ----------------------------

            baseEnergyCost = config.getInt(
                    "baseEnergyCost",
                    "general",
                    1000,
                    0,
                    Integer.MAX_VALUE,
                    "Base FE cost for any uncraft operation"
            );

            // Read the same way and limited to 0.0 through 100.0, while baseEnergyCost above has
            // only a lower bound of 0.
            energyMultiplier = config.getFloat(
                    "energyMultiplier",
                    "general",
                    1.0F,
                    0.0F,
                    100.0F,
                    "Multiplier applied to all energy costs"
            );

            // ----------------------------
            // FILTERS - MODS
            // ----------------------------

            modBlacklist = Arrays.asList(
                    config.getStringList(
                            "modBlacklist",
                            "filters",
                            new String[]{},
                            "Mods blocked from uncrafting"
                    )
            );

            // Empty by default, and this class only stores the list, so the whitelist rule in the
            // config comment is not enforced here.
            modWhitelist = Arrays.asList(
                    config.getStringList(
                            "modWhitelist",
                            "filters",
                            new String[]{},
                            "If not empty, ONLY these mods are allowed"
                    )
            );

            // ----------------------------
            // FILTERS - ITEMS
            // ----------------------------

            itemBlacklist = Arrays.asList(
                    config.getStringList(
                            "itemBlacklist",
                            "filters",
                            new String[]{},
                            "Specific items blocked from uncrafting (modid:item)"
                    )
            );

            itemWhitelist = Arrays.asList(
                    config.getStringList(
                            "itemWhitelist",
                            "filters",
                            new String[]{},
                            "If not empty, ONLY these items are allowed (modid:item)"
                    )
            );

        } catch (Exception e) {
            // Any failure is printed and swallowed, so fields read before the failure keep their
            // new values and the rest keep what they held.
            e.printStackTrace();
        } finally {

            // Runs even after a failure, and writes the file only when hasChanged reports a
            // change.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }
}
