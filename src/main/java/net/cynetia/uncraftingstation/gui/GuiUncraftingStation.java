/*
 * Draws the client screen for an uncrafting station tile and sends the player's button presses to
 * the server as packets. The constructor wraps the tile in a ContainerUncraftingStation and fixes
 * the panel at 176x166. func_73866_w_ places the Uncraft button, and func_146284_a turns its id
 * into a PacketPerformUncraft for the tile's position. Each frame, func_146976_a draws the texture
 * and energy bar, func_146979_b writes the title and recipe counter, and func_73863_a draws up to
 * nine preview outputs plus the energy and item tooltips. Every displayed value is read from the
 * tile again on each frame.
 */
package net.cynetia.uncraftingstation.gui;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.cynetia.uncraftingstation.container.ContainerUncraftingStation;
import net.cynetia.uncraftingstation.network.PacketCycleRecipe;
import net.cynetia.uncraftingstation.network.PacketHandler;
import net.cynetia.uncraftingstation.network.PacketPerformUncraft;
import net.cynetia.uncraftingstation.tile.TileEntityUncraftingStation;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class GuiUncraftingStation extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "uncraftingstation",
            "textures/gui/uncrafting_station.png"
    );

    /**
     * Read on every frame for energy, recipe count and previews, and its position is what each
     * outgoing packet names.
     */
    private final TileEntityUncraftingStation tile;
    private GuiButton uncraftButton;

    public GuiUncraftingStation(InventoryPlayer playerInv,
                                TileEntityUncraftingStation tile) {
        super(new ContainerUncraftingStation(playerInv, tile));
        this.tile = tile;
        // These two sizes feed the centring arithmetic in func_73866_w_ and func_146976_a.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centres the panel, e.g. with field_146294_l of 400, left = (400 - 176) / 2 = 112.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;

        // Only the Uncraft button is added
        this.uncraftButton = new GuiButton(2, left + 40, top + 58, 46, 19, "Uncraft");
        // Id 2 is what func_146284_a matches to send PacketPerformUncraft.
        this.field_146292_n.add(this.uncraftButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // The server receives only this position and must find the tile there itself.
        BlockPos pos = this.tile.func_174877_v();

        // Ids 0 and 1 send PacketCycleRecipe with forward false and true; func_73866_w_ here
        // creates only the id 2 button.
        switch (button.field_146127_k) {
            case 0: // Unused
                PacketHandler.INSTANCE.sendToServer(new PacketCycleRecipe(false, pos));
                break;
            case 1: // Unused
                PacketHandler.INSTANCE.sendToServer(new PacketCycleRecipe(true, pos));
                break;
            case 2:
                // Perform uncraft
                PacketHandler.INSTANCE.sendToServer(new PacketPerformUncraft(pos));
                break;
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Title
        this.field_146289_q.func_78276_b("Uncrafting Station", 8, 6, 0x404040);

        // Show recipe index if we have one
        int count = this.tile.getRecipeCount();
        // With zero recipes no counter is drawn.
        if (count > 0) {
            // The selected index is zero-based, so index 0 of 3 shows as "1/3".
            String indexText = (this.tile.getSelectedRecipeIndex() + 1) + "/" + count;
            this.field_146289_q.func_78276_b(indexText, 79, 22, 0x404040);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The backdrop is drawn first so super's panel and slots render over it.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

        List<ItemStack> previews = this.tile.getPreviewOutputs();

        // Draw preview grid (3x3, no slot backgrounds)
        for (int i = 0; i < previews.size() && i < 9; i++) {
            ItemStack stack = previews.get(i);
            if (stack.func_190926_b()) continue;

            // Row-major layout: i = 5 gives row 1, col 2, so the item sits at field_147003_i +
            // 148, field_147009_r + 34.
            int row = i / 3;
            int col = i % 3;
            int slotX = this.field_147003_i + 112 + col * 18;
            int slotY = this.field_147009_r + 16 + row * 18;

            this.field_146296_j.func_180450_b(stack, slotX, slotY);
        }

        // Energy bar tooltip
        int energyX = this.field_147003_i + 8;
        int energyY = this.field_147009_r + 18;
        int energyWidth = 12;
        int energyHeight = 52;
        if (mouseX >= energyX && mouseX < energyX + energyWidth &&
                mouseY >= energyY && mouseY < energyY + energyHeight) {

            int stored = this.tile.getEnergyStored();
            int max = this.tile.getMaxEnergyStored();
            // For example, 2500 of 10000 reads "2k/10k FE".
            List<String> lines = Collections.singletonList(
                    formatFE(stored) + "/" + formatFE(max) + " FE"
            );
            this.func_146283_a(lines, mouseX, mouseY);
        }

        // Draw normal item tooltips
        this.func_191948_b(mouseX, mouseY);

        // Draw tooltips for preview items
        for (int i = 0; i < previews.size() && i < 9; i++) {
            ItemStack stack = previews.get(i);
            if (stack.func_190926_b()) continue;

            int row = i / 3;
            int col = i % 3;
            int slotX = this.field_147003_i + 112 + col * 18;
            int slotY = this.field_147009_r + 16 + row * 18;

            // Hit boxes are 16x16 inside 18-pixel cells, so they never overlap and the first match
            // can break out of the loop.
            if (mouseX >= slotX && mouseX < slotX + 16 &&
                    mouseY >= slotY && mouseY < slotY + 16) {
                this.func_146285_a(stack, mouseX, mouseY);
                break;
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

        // FE bar background
        int energyX = x + 8;
        int energyY = y + 18;
        int energyWidth = 12;
        int energyHeight = 52;

        int stored = this.tile.getEnergyStored();
        int max = this.tile.getMaxEnergyStored();

        // The max > 0 check keeps the division below from dividing by zero; with no capacity, no
        // bar is drawn.
        if (max > 0) {
            // Integer scaling: 5000 of 10000 gives 5000 * 52 / 10000 = 26 pixels.
            int filledHeight = stored * energyHeight / max;

            // Background
            func_73734_a(energyX, energyY,
                    energyX + energyWidth, energyY + energyHeight,
                    0xFF3B3D40);

            // Filled portion at bottom
            func_73734_a(energyX,
                    energyY + (energyHeight - filledHeight),
                    energyX + energyWidth,
                    energyY + energyHeight,
                    0xFF3DB0D7);

            // Border
            int borderColor = 0xFF2B334C;
            // Four 1-pixel strips (top, bottom, left, right) reach one pixel past the bar so the
            // corners are covered.
            func_73734_a(energyX - 1, energyY - 1, energyX + energyWidth + 1, energyY, borderColor);
            func_73734_a(energyX - 1, energyY + energyHeight, energyX + energyWidth + 1, energyY + energyHeight + 1, borderColor);
            func_73734_a(energyX - 1, energyY - 1, energyX, energyY + energyHeight + 1, borderColor);
            func_73734_a(energyX + energyWidth, energyY - 1, energyX + energyWidth + 1, energyY + energyHeight + 1, borderColor);
        }
    }

    /**
     * Truncates instead of rounding: 1500000 gives "1M", 2500 gives "2k", 999 gives "999".
     */
    private String formatFE(int value) {
        if (value >= 1_000_000) {
            return (value / 1000000) + "M";
        } else if (value >= 1_000) {
            return (value / 1000) + "k";
        } else {
            return String.valueOf(value);
        }
    }
}
