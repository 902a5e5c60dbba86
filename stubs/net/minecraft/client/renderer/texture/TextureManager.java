// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    /**
     * Throws when the image is missing, whereas Minecraft binds the texture and falls back to a
     * missing-texture image.
     */
    public void func_110577_a(ResourceLocation location) {
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
            if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("No texture at " + path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
