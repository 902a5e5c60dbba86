// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends Entity {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;

    protected EntityPlayer(World world) {
        super(world);
    }

    /**
     * Gets the container and the screen from the handler in one process, whereas Forge sends a
     * packet so that the client opens its screen.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Object container = handler.getServerGuiElement(id, this, world, x, y, z);
        if (container == null) return;
        field_71070_bA = (Container) container;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.displayGuiScreen((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
    }

    public boolean rightClick(BlockPos pos) {
        IBlockState state = field_70170_p.func_180495_p(pos);
        return state.func_177230_c().func_180639_a(field_70170_p, pos, state, this, EnumHand.MAIN_HAND, EnumFacing.UP,
                0.5F, 0.5F, 0.5F);
    }
}
