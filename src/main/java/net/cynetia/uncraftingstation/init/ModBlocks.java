/*
 * Holds the station block as one shared instance and, at init, gives it its registry name and
 * other properties and registers it with Forge. ModItems reads this registry name back for the
 * station's item, so init has to run before ModItems.init.
 */
package net.cynetia.uncraftingstation.init;

import net.cynetia.uncraftingstation.UncraftingStation;
import net.cynetia.uncraftingstation.block.BlockUncraftingStation;
import net.minecraft.block.Block;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModBlocks {

    /**
     * Created when the class loads, so it exists without a registry name until init runs.
     */
    public static final Block UNCRAFTING_STATION = new BlockUncraftingStation();

    /**
     * The registry name must match ModTileEntities and the model files, which all use
     * uncraftingstation:uncrafting_station.
     */
    public static void init() {
        // The mod id prefix keeps the name and the key below under the mod's own namespace.
        UNCRAFTING_STATION.setRegistryName(UncraftingStation.MOD_ID, "uncrafting_station");
        UNCRAFTING_STATION.func_149663_c(UncraftingStation.MOD_ID + ".uncrafting_station");
        UNCRAFTING_STATION.func_149647_a(UncraftingStation.CREATIVE_TAB);

        ForgeRegistries.BLOCKS.register(UNCRAFTING_STATION);
    }
}
