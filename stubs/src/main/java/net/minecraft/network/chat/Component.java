// Stand-in for Minecraft's Component: a translation key.
package net.minecraft.network.chat;

public record Component(String contents) {
    public static Component translatable(String key) {
        return new Component(key);
    }
}
