/*
 * Defines the mod's creative inventory tab, named by MOD_ID, whose func_78016_d override builds a
 * fresh stack of the station block on each call.
 */
package net.cynetia.uncraftingstation;

import net.cynetia.uncraftingstation.init.ModBlocks;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class CreativeTab extends CreativeTabs {

    public CreativeTab() {
        super(UncraftingStation.MOD_ID);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ModBlocks.UNCRAFTING_STATION);
    }
}
