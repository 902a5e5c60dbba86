// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.client.gui;

public class GuiButton extends Gui {

    public final int field_146127_k;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final String displayString;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    /**
     * Checks only the bounds, whereas Minecraft also requires the button to be enabled and
     * visible.
     */
    public boolean mousePressed(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
