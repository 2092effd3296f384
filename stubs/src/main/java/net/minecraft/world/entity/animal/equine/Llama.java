// Stand-in for Minecraft's Llama: its chest holds 3 slots per strength point.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Food here is wheat or apple, unlike Minecraft's llama food tag.
 */
public class Llama extends AbstractChestedHorse {
    private int strength = 3;

    public Llama(EntityType<? extends Llama> type, Level level) {
        super(type, level);
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
        createInventory();
    }

    @Override
    protected int getInventorySize() {
        return hasChest() ? 3 * getStrength() : 0;
    }

    @Override
    public void syncTo(Entity copy) {
        ((Llama) copy).strength = strength;
        super.syncTo(copy);
    }
}
