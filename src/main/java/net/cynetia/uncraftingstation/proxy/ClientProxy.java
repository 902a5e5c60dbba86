package net.cynetia.uncraftingstation.proxy;

/**
 * Chosen by @SidedProxy on the client; models are registered by the ModelRegistration subscriber,
 * so nothing is added here.
 */
public class ClientProxy extends CommonProxy {
}
