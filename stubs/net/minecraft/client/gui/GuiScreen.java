// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public final List<GuiButton> field_146292_n = new ArrayList<>();
    protected final FontRenderer field_146289_q = new FontRenderer();
    protected final RenderItem field_146296_j = new RenderItem();

    public void open(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void click(int mouseX, int mouseY) throws IOException {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.mousePressed(mouseX, mouseY)) func_146284_a(button);
        }
    }

    public void func_73866_w_() {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /**
     * Draws nothing here, whereas Minecraft's GuiScreen draws its buttons and labels.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146276_q_() {
    }

    public void func_146283_a(List<String> lines, int x, int y) {
    }

    protected void func_146285_a(ItemStack stack, int x, int y) {
    }
}
