/*
 * Exposes MenuType's non-public constructor as a static factory, so the mod can build menu types
 * from a supplier and a feature flag set.
 */
package com.talletro.bridle.mixin.common;

import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Lets the mod create a MenuType through its non-public constructor.
 */
@Mixin(MenuType.class)
public interface MenuTypeInvoker {
    @Invoker("<init>")
    static <T extends AbstractContainerMenu> MenuType<T> bridle$create(MenuType.MenuSupplier<T> supplier, FeatureFlagSet flags) {
        // Mixin replaces this body with the constructor call, so the throw runs only if the
        // invoker was never applied.
        throw new AssertionError();
    }
}
