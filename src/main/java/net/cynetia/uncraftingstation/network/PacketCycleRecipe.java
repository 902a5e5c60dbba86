/*
 * Client-to-server message asking the station at a position to step its selected recipe forward or
 * back. The message carries a boolean direction and a packed block position. The handler checks
 * that the sender has a ContainerUncraftingStation open and is close enough, then calls nextRecipe
 * or prevRecipe and marks the tile changed.
 */
package net.cynetia.uncraftingstation.network;

import io.netty.buffer.ByteBuf;

import net.cynetia.uncraftingstation.container.ContainerUncraftingStation;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketCycleRecipe implements IMessage {

    private boolean forward;
    private BlockPos pos;

    /**
     * The no-argument constructor lets the receiving side create an empty message before fromBytes
     * fills it.
     */
    public PacketCycleRecipe() {}

    public PacketCycleRecipe(boolean forward, BlockPos pos) {
        this.forward = forward;
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The write order here, boolean then long, must match the read order in fromBytes.
        buf.writeBoolean(forward);
        buf.writeLong(pos.func_177986_g());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        forward = buf.readBoolean();
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    public static class Handler implements IMessageHandler<PacketCycleRecipe, IMessage> {

        @Override
        public IMessage onMessage(PacketCycleRecipe msg, MessageContext ctx) {
            // The checks and the change run inside the lambda passed to func_152344_a, not
            // directly in onMessage, and the lambda fetches the player again.
            ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                if (!canReach(player, msg.pos)) return;

                TileEntity te = player.field_70170_p.func_175625_s(msg.pos);
                if (!(te instanceof TileEntityUncraftingStation)) return;

                TileEntityUncraftingStation tile = (TileEntityUncraftingStation) te;

                if (msg.forward) {
                    tile.nextRecipe();
                } else {
                    tile.prevRecipe();
                }

                // mark the tile as changed
                tile.func_70296_d();
            });
            // Returning null sends no reply.
            return null;
        }

        /**
         * The checks short-circuit in order: container type, container validity, position check,
         * then the distance limit of 64.0 from the block centre.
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
