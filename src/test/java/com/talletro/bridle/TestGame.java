package com.talletro.bridle;

import com.talletro.bridle.gui.BridleMountMenu;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueOutput;

/** A new single-player world, started the way the host starts it, and what the player does in it. */
final class TestGame {
    final Minecraft client = Main.start();
    final MinecraftServer server = client.getSingleplayerServer();
    final ServerPlayer player = server.player;

    /** Spawns on the server, next to the player; the client gets its copy. */
    <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.create(server.level);
        entity.setPos(1, 0, 0);
        server.level.addFreshEntity(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    <T extends Entity> T onClient(T entity) {
        return (T) client.level.getEntity(entity.getId());
    }

    void hold(Item item, int count) {
        player.getInventory().setItem(0, new ItemStack(item, count));
        server.sync();
    }

    ItemStack held() {
        return player.getInventory().getSelectedItem();
    }

    InteractionResult rightClick(Entity entity) {
        return client.rightClick(onClient(entity));
    }

    List<ItemEntity> drops() {
        return server.level.getEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    /** Opens a mount's menu as the player does: riding it, the inventory key; else Ctrl + right-click. The client's menu. */
    BridleMountMenu openMountMenu(Entity mount, boolean riding) {
        if (riding) player.startRiding(mount);
        server.sync();
        client.getWindow().setKeyDown(341, !riding);
        if (riding) client.pressInventoryKey(); else rightClick(mount);
        client.getWindow().setKeyDown(341, false);
        return (BridleMountMenu) client.player.containerMenu;
    }

    /** The entity's data as the server saves it. */
    Map<String, Object> save(Entity entity) {
        ValueOutput output = new ValueOutput();
        entity.saveWithoutId(output);
        return output.data();
    }

    /** The player gets off whatever it rides. */
    void dismount() {
        player.stopRiding();
        server.sync();
    }
}
