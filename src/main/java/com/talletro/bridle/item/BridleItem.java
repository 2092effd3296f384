package com.talletro.bridle.item;

import net.minecraft.world.item.Item;

/**
 * Bridle item.
 * <p>
 * Functionally inert - only relevant once equipped on a mount.
 */
public class BridleItem extends Item {

    /**
     * Adds no behaviour; the properties go to Item unchanged.
     */
    public BridleItem(Properties properties) {
        super(properties);
    }
}
