// Stand-in for Minecraft's AbstractChestedHorse: a horse that can carry a chest of 15 slots.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    public boolean hasChest() {
        return chest;
    }

    public void setChest(boolean chest) {
        this.chest = chest;
        createInventory();
    }

    @Override
    protected int getInventorySize() {
        return hasChest() ? 15 : 0;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Babies skip all of this in this stub, while Minecraft runs it for them too and skips it
        // only when ridden or when a tamed adult is shift-clicked.
        if (!isBaby()) {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.isEmpty()) {
                if (isFood(stack)) return fedFood(player, stack);
                // an untamed one rears up
                if (!isTamed()) return InteractionResult.SUCCESS;
                if (!hasChest() && stack.is(Items.CHEST)) {
                    setChest(true);
                    usePlayerItem(player, hand, stack);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void syncTo(Entity copy) {
        super.syncTo(copy);
        if (((AbstractChestedHorse) copy).chest != chest) ((AbstractChestedHorse) copy).setChest(chest);
    }
}
