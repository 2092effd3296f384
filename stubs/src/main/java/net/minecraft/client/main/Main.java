// Stand-in for the game's start: boots the game, loads the mods, opens a single-player world and says what the mods registered.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.Items;

public class Main {
    private static boolean modsLoaded;

    /** Boots the game once per JVM, then opens a new single-player world. */
    public static Minecraft start() {
        boolean firstStart = !modsLoaded;
        if (firstStart) {
            // the game's own registries exist before any mod runs
            Items.AIR.getClass();
            EntityTypes.HORSE.getClass();
            StandInLoader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
            modsLoaded = true;
        }
        Minecraft minecraft = new Minecraft();
        if (firstStart) StandInLoader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        minecraft.startSingleplayer();
        return minecraft;
    }

    public static void main(String[] args) {
        Minecraft minecraft = start();
        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals("minecraft")) System.out.println("item " + id);
        }
        for (Identifier id : BuiltInRegistries.MENU.keySet()) {
            if (!id.getNamespace().equals("minecraft")) System.out.println("menu " + id);
        }
        PayloadTypeRegistry.serverboundPlay().types().forEach(id -> System.out.println("payload serverbound " + id));
        PayloadTypeRegistry.clientboundPlay().types().forEach(id -> System.out.println("payload clientbound " + id));
        System.out.println("single-player world open, player " + minecraft.player.getId() + " in it");
    }
}
