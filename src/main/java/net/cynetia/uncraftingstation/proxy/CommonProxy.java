/*
 * Registers blocks, then items, then tile entities in the pre-initialization phase; the init and
 * post-init phases do nothing.
 */
package net.cynetia.uncraftingstation.proxy;

import net.cynetia.uncraftingstation.init.ModBlocks;
import net.cynetia.uncraftingstation.init.ModItems;
import net.cynetia.uncraftingstation.init.ModTileEntities;

public class CommonProxy {

    public void preInit() {
        ModBlocks.init();
        ModItems.init();
        ModTileEntities.init();
    }

    public void init() {}

    public void postInit() {}
}
