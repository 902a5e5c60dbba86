/*
 * Registers the station tile class under the id "uncraftingstation:uncrafting_station", so init
 * should run once during startup.
 */
package net.cynetia.uncraftingstation.init;

import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModTileEntities {

    public static void init() {
        GameRegistry.registerTileEntity(
                TileEntityUncraftingStation.class,
                new ResourceLocation("uncraftingstation", "uncrafting_station")
        );
    }
}
