// Stand-in for Blaze3D's InputConstants: asks the window whether a key is held.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static boolean isKeyDown(Window window, int key) {
        return window.isKeyDown(key);
    }
}
