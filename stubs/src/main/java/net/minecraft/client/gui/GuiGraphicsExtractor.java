// Stand-in for Minecraft's GuiGraphicsExtractor: records each texture and sprite drawn and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public record Drawn(Identifier location, int x, int y, int width, int height) {
    }

    /**
     * Every blit call is recorded here and nothing is drawn.
     */
    public final List<Drawn> drawn = new ArrayList<>();

    public void blit(Identifier texture, int x, int y, int width, int height) {
        drawn.add(new Drawn(texture, x, y, width, height));
    }

    public void blitSprite(Identifier sprite, int x, int y, int width, int height) {
        drawn.add(new Drawn(sprite, x, y, width, height));
    }
}
