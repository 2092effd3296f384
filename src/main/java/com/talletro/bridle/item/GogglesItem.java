package com.talletro.bridle.item;

import net.minecraft.world.item.Item;

/**
 * Goggles item.
 * <p>
 * Functionally inert - becomes relevant when a HappyGhast is equipped with it.
 */
public class GogglesItem extends Item {

    /**
     * Adds no behaviour; the properties go to Item unchanged.
     */
    public GogglesItem(Properties properties) {
        super(properties);
    }
}
