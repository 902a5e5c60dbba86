package net.cynetia.uncraftingstation.init;

import net.cynetia.uncraftingstation.container.ContainerUncraftingStation;
import net.cynetia.uncraftingstation.gui.GuiUncraftingStation;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Opens GUI id 0, the station, as a container on the server and as its screen on the client.
 * Any other id, or a position without a station, gives null and opens nothing.
 */
public class ModGuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntityUncraftingStation tile = getStation(ID, world, x, y, z);
        return tile == null ? null : new ContainerUncraftingStation(player.field_71071_by, tile);
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntityUncraftingStation tile = getStation(ID, world, x, y, z);
        return tile == null ? null : new GuiUncraftingStation(player.field_71071_by, tile);
    }

    private static TileEntityUncraftingStation getStation(int ID, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        return ID == 0 && te instanceof TileEntityUncraftingStation ? (TileEntityUncraftingStation) te : null;
    }
}
