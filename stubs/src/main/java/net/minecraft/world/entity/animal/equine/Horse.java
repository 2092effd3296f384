// Stand-in for Minecraft's Horse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // An untamed horse here only returns success, while Minecraft also makes it rear.
        if (!isVehicle() && !(!isBaby() && isTamed() && player.isSecondaryUseActive())) {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.isEmpty()) {
                if (isFood(stack)) return fedFood(player, stack);
                // an untamed horse rears up
                if (!isTamed()) return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }
}
