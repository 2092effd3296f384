// Stand-in for Minecraft's Animal: food, love mode and breeding by right-click.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * Always false in this stub, while in Minecraft this method is abstract.
     */
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Food does nothing for a baby in this stub, unlike Minecraft, where it makes the baby
        // grow.
        if (isFood(stack) && getAge() == 0 && canFallInLove()) {
            usePlayerItem(player, hand, stack);
            setInLove(player);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.getAbilities().instabuild) stack.shrink(1);
    }

    public boolean canFallInLove() {
        return inLove <= 0;
    }

    public void setInLove(Player player) {
        inLove = 600;
    }

    public boolean isInLove() {
        return inLove > 0;
    }
}
