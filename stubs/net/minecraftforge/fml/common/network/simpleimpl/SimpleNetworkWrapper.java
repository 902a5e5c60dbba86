// Stand-in for Forge 1.12.2: only what the mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    public final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handlerType, Class<REQ> messageType, int discriminator, Side side) {
        try {
            handlers.put(discriminator, (IMessageHandler<IMessage, ?>) handlerType.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        messages.put(discriminator, messageType);
    }

    /**
     * Runs the handler at once on this thread with a message decoded from the same buffer; Forge
     * sends a packet and handles it on a network thread.
     */
    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        messages.forEach((id, type) -> {
            if (type == message.getClass()) buf.writeByte(id);
        });
        message.toBytes(buf);
        int id = buf.readByte();
        try {
            IMessage received = messages.get(id).newInstance();
            received.fromBytes(buf);
            handlers.get(id).onMessage(received, new MessageContext(Minecraft.func_71410_x().player.field_71135_a));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
