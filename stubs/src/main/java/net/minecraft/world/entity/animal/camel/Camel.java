// Stand-in for Minecraft's Camel.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.level.Level;

/**
 * Food here is wheat or apple, inherited from the horse stub, unlike Minecraft's camel food tag.
 */
public class Camel extends AbstractHorse {
    public Camel(EntityType<? extends Camel> type, Level level) {
        super(type, level);
    }
}
