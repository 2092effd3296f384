// Stand-in for Minecraft's Component: a literal text or a translation key.
package net.minecraft.network.chat;

public record Component(String contents) {
    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }
}
