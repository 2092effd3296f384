// Stand-in for Minecraft's Screen: a title and the scaled window size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /**
     * This only stores the size; the game's Screen also builds its widgets here.
     */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
    }
}
