/*
 * Holds the mod's network channel and registers its two client-to-server messages. Discriminators
 * come from a counter in call order, cycle recipe getting 0 and perform uncraft 1, so both sides
 * must register in the same order.
 */
package net.cynetia.uncraftingstation.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {

    public static final SimpleNetworkWrapper INSTANCE =
            NetworkRegistry.INSTANCE.newSimpleChannel("uncraftingstation");

    private static int id = 0;

    public static void register() {
        // Side.SERVER means these handlers run where the server receives the messages.
        INSTANCE.registerMessage(PacketCycleRecipe.Handler.class, PacketCycleRecipe.class, id++, Side.SERVER);
        INSTANCE.registerMessage(PacketPerformUncraft.Handler.class, PacketPerformUncraft.class, id++, Side.SERVER);
    }
}
