/*
 * Static checks that sort living entities into mount kinds, mostly by class type, and sort items
 * into saddles, bridles, goggles, harnesses, carpets or armor, mostly by registry path substrings.
 * The class also walks rider chains, picks a container texture and holds one shared client-side
 * mount supplier.
 */
package com.talletro.bridle.util;

import com.talletro.bridle.Bridle;
import com.talletro.bridle.item.BridleItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BridleMountHelper {

    /**
     * Climbs from entity's vehicle through each vehicle's own vehicle, so a rider sitting on
     * something that itself rides the mount still counts. Ids are compared too, so another
     * instance bearing the mount's id matches. Null arguments, or entity being the mount itself,
     * give false.
     */
    public static boolean isRidingMount(Entity entity, LivingEntity mount) { // Cadena de jinetes...
        if (entity == null || mount == null || entity == mount) return false;
        Entity current = entity.getVehicle();
        while (current != null) {
            if (current == mount || current.getId() == mount.getId()) return true;
            current = current.getVehicle();
        }
        return false;
    }

    /**
     * Same chain test with player as the rider and the arguments swapped.
     */
    public static boolean isPlayerMountedOn(LivingEntity mount, Player player) {
        return isRidingMount(player, mount);
    }

    public static boolean isHorseLike(LivingEntity entity) { return entity instanceof AbstractHorse; }
    /**
     * Matches any class whose simple name contains Nautilus, without importing such a type; entity
     * must not be null.
     */
    public static boolean isNautilus(LivingEntity entity) { return entity.getClass().getSimpleName().contains("Nautilus"); }
    public static boolean isCamel(LivingEntity entity) { return entity instanceof Camel; }
    
    public static boolean needsCustomGui(LivingEntity entity) {
        // True for pigs, striders and happy ghasts, subclasses included.
        return entity instanceof Pig || entity instanceof Strider || entity instanceof HappyGhast;
    }

    public static boolean usesBridle(LivingEntity entity) {
        // Every horse-family entity except llamas and their subclasses, plus camels and
        // nautilus-named classes.
        return (entity instanceof AbstractHorse && !(entity instanceof Llama)) || entity instanceof Camel || isNautilus(entity);
    }

    public static boolean isMount(LivingEntity entity) {
        // Null is rejected first because isNautilus would otherwise dereference it.
        if (entity == null) return false;
        return entity instanceof AbstractHorse || entity instanceof Camel || entity instanceof Pig || entity instanceof Strider || entity instanceof HappyGhast || isNautilus(entity);
    }

    public static boolean hasArmorSlot(LivingEntity entity) {
        // Only Horse and ZombieHorse (with subclasses) and nautilus-named classes report an armor
        // slot.
        return entity instanceof Horse || entity instanceof ZombieHorse || isNautilus(entity);
    }

    public static boolean isSaddleItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Besides the vanilla saddle, any item whose registry path contains saddle matches, in any
        // namespace.
        return stack.getItem() == Items.SADDLE || BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().contains("saddle");
    }

    public static boolean isBridleItem(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof BridleItem;
    }

    public static boolean isGogglesItem(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() == Bridle.GOGGLES_ITEM;
    }

    public static boolean isHarnessItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        // Path substring match, so an item such as white_harness qualifies whatever its namespace.
        return path.contains("harness") || path.contains("arnes") || path.contains("blanket") || path.contains("manta");
    }

    public static boolean isCarpetItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // For example minecraft:white_carpet has the path white_carpet and matches.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().contains("carpet");
    }

    public static boolean isArmorItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        // For example iron_horse_armor matches, since only the path is searched for armor.
        return path.contains("armor");
    }

    public static Identifier getTextureLocation(LivingEntity entity, boolean isMounted) {
        // Horse-family mounts and nautilus-named classes get the horse container texture; camels
        // and every other entity fall through to the camel texture.
        if (entity instanceof AbstractHorse) return Identifier.withDefaultNamespace("textures/gui/container/horse.png");
        if (entity instanceof Camel) return Identifier.withDefaultNamespace("textures/gui/container/camel.png");
        if (isNautilus(entity)) return Identifier.withDefaultNamespace("textures/gui/container/horse.png");
        return Identifier.withDefaultNamespace("textures/gui/container/camel.png");
    }

    /**
     * Shared static hook; until setClientMountSupplier is called, get() returns null.
     */
    private static Supplier<LivingEntity> clientMountSupplier = () -> null;
    public static void setClientMountSupplier(Supplier<LivingEntity> supplier) { clientMountSupplier = supplier; }
    public static Supplier<LivingEntity> getClientMountSupplier() { return clientMountSupplier; }
}
