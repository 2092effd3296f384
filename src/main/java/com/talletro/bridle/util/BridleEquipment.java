/*
 * Getter and setter pair for a bridle ItemStack held by an implementer.
 */
package com.talletro.bridle.util;

import net.minecraft.world.item.ItemStack;

public interface BridleEquipment {
    ItemStack bridle$getBridleItem();
    void bridle$setBridleItem(ItemStack stack);
}
