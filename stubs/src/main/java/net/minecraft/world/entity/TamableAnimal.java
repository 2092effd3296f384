// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return tame;
    }

    public void setTame(boolean tame) {
        this.tame = tame;
    }

    /**
     * The player is ignored in this stub, unlike Minecraft, where taming also makes that player
     * the owner.
     */
    public void tame(Player player) {
        setTame(true);
    }

    @Override
    public void syncTo(Entity copy) {
        super.syncTo(copy);
        ((TamableAnimal) copy).tame = tame;
    }
}
