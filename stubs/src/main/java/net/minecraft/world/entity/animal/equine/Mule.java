// Stand-in for Minecraft's Mule.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No mule sounds here, unlike Minecraft.
 */
public class Mule extends AbstractChestedHorse {
    public Mule(EntityType<? extends Mule> type, Level level) {
        super(type, level);
    }
}
