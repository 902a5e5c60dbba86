// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft {

    private static Minecraft instance;

    private final TextureManager textureManager = new TextureManager();
    public GuiScreen currentScreen;
    public EntityPlayerMP player;

    public static void start() {
        instance = new Minecraft();
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void displayGuiScreen(GuiScreen screen) {
        currentScreen = screen;
        // Opens at a fixed 427 by 240 size, whereas Minecraft uses the scaled window size.
        if (screen != null) screen.open(this, 427, 240);
    }
}
