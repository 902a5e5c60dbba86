// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {

    public final boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    public void setBlock(BlockPos pos, Block block) {
        states.put(pos, block.func_176223_P());
        tiles.remove(pos);
        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer) block).func_149915_a(this, 0);
            tile.field_145850_b = this;
            tile.field_174879_c = pos;
            tiles.put(pos, tile);
        }
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /**
     * Gives null for a position never set, unlike Minecraft, which returns air.
     */
    public IBlockState func_180495_p(BlockPos pos) {
        return states.get(pos);
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public boolean func_72838_d(Entity entity) {
        return entities.add(entity);
    }

    /**
     * A chunk counts as loaded only if a block was set in it.
     */
    public boolean func_175667_e(BlockPos pos) {
        return states.keySet().stream().anyMatch(p -> p.func_177958_n() >> 4 == pos.func_177958_n() >> 4
                && p.func_177952_p() >> 4 == pos.func_177952_p() >> 4);
    }
}
