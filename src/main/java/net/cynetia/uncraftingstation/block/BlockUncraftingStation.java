/*
 * Defines the uncrafting station block. It renders as a model, carries a
 * TileEntityUncraftingStation, and on activation opens GUI id 0 for the clicked position through
 * the mod instance, whose ModGuiHandler was registered in preInit.
 */
package net.cynetia.uncraftingstation.block;

import net.cynetia.uncraftingstation.UncraftingStation;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockUncraftingStation extends BlockContainer {

    public BlockUncraftingStation() {
        super(Material.field_151573_f);

        this.func_149711_c(3.5f); // hardness
        this.func_149752_b(10.0f); // resistance

        this.setHarvestLevel("pickaxe", 2);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * Returns 0 for every state, so all states share one metadata value.
     */
    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    public boolean func_180639_a(
            World world,
            BlockPos pos,
            IBlockState state,
            EntityPlayer player,
            EnumHand hand,
            EnumFacing facing,
            float hitX,
            float hitY,
            float hitZ
    ) {

        // When field_72995_K is set, the method returns true without opening the GUI, so openGui
        // runs only when the flag is clear.
        if (world.field_72995_K) return true;

        // Sends GUI id 0 and the block's x, y and z, which reach the ModGuiHandler registered for
        // this mod instance.
        player.openGui(
                UncraftingStation.INSTANCE,
                0,
                world,
                pos.func_177958_n(),
                pos.func_177956_o(),
                pos.func_177952_p()
        );

        return true;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /**
     * A new tile entity is created on each call, and hasTileEntity below also returns true for
     * every state.
     */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityUncraftingStation();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }
}
