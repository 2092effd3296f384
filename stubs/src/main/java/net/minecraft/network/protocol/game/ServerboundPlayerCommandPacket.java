// Stand-in for Minecraft's ServerboundPlayerCommandPacket: sneak and open-inventory commands.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public class ServerboundPlayerCommandPacket {
    private final Action action;

    /**
     * Ignores the entity; Minecraft's packet stores its id.
     */
    public ServerboundPlayerCommandPacket(Entity entity, Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public enum Action {
        PRESS_SHIFT_KEY,
        RELEASE_SHIFT_KEY,
        OPEN_INVENTORY
    }
}
