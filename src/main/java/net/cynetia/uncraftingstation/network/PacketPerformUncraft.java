/*
 * Client-to-server message asking the station at a position to perform one uncraft. It carries
 * only a packed block position. The handler checks that the sender has a
 * ContainerUncraftingStation open and is near the block, finds the station tile, and requires both
 * a current recipe and a true canUncraft before calling uncraft and marking the tile changed.
 */
package net.cynetia.uncraftingstation.network;

import io.netty.buffer.ByteBuf;

import net.cynetia.uncraftingstation.container.ContainerUncraftingStation;
import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketPerformUncraft implements IMessage {

    private BlockPos pos;

    /**
     * Needed so the message can be created empty before fromBytes fills in the position.
     */
    public PacketPerformUncraft() {}

    public PacketPerformUncraft(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // A single long holds the position, written here and read back in fromBytes.
        buf.writeLong(pos.func_177986_g());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    public static class Handler implements IMessageHandler<PacketPerformUncraft, IMessage> {

        @Override
        public IMessage onMessage(PacketPerformUncraft msg, MessageContext ctx) {
            // All checks and the uncraft run inside the lambda passed to func_152344_a.
            ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                if (!canReach(player, msg.pos)) return;

                TileEntity te = player.field_70170_p.func_175625_s(msg.pos);
                if (!(te instanceof TileEntityUncraftingStation)) return;

                TileEntityUncraftingStation tile = (TileEntityUncraftingStation) te;

                // require an active recipe
                UncraftingRecipe recipe = tile.getCurrentRecipe();
                // Checked before canUncraft, so a tile with no selected recipe stops here.
                if (recipe == null) return;

                if (!tile.canUncraft()) {
                    return;
                }

                // Runs only after every earlier check passes; func_70296_d then marks the tile
                // changed.
                tile.uncraft();
                tile.func_70296_d();
            });
            return null;
        }

        /**
         * Same checks as in PacketCycleRecipe, so both messages need the same open container and
         * distance within 64.0 of the block centre.
         */
        private static boolean canReach(EntityPlayerMP player, BlockPos pos) {
            return player.field_71070_bA instanceof ContainerUncraftingStation
                    && player.field_71070_bA.func_75145_c(player)
                    && player.field_70170_p.func_175667_e(pos)
                    && player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                            pos.func_177952_p() + 0.5D) <= 64.0D;
        }
    }
}
