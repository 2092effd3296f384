// Stand-in for the Minecraft client: one single-player game, and what a player does as plain calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;

public class Minecraft {
    private static Minecraft instance;
    private final Window window = new Window();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private MinecraftServer server;
    public ClientLevel level;
    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    public void execute(Runnable task) {
        // Runs the task at once on the calling thread, where the game queues a task from another
        // thread to run on its own thread.
        task.run();
    }

    /** Opens a new single-player world with the player in it. */
    public void startSingleplayer() {
        level = new ClientLevel();
        player = new LocalPlayer(this, level);
        gameMode = new MultiPlayerGameMode(this);
        server = new MinecraftServer(this);
        player.setId(server.player.getId());
        level.addFreshEntity(player);
        server.sync();
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Every screen gets a fixed 427 by 240 size, not the window's scaled size as in the game.
        if (screen != null) screen.init(427, 240);
    }

    public void tick() {
        server.tickServer();
        level.tick();
    }

    /** Right-click on an entity: the main hand first, the off hand when the main hand passes. */
    public InteractionResult rightClick(Entity target) {
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = gameMode.interact(player, target, new EntityHitResult(), hand);
            if (result != InteractionResult.PASS) return result;
        }
        return InteractionResult.PASS;
    }

    public void pressInventoryKey() {
        if (gameMode.isServerControlledInventory()) {
            player.sendOpenInventory();
        } else {
            setScreen(new InventoryScreen(player));
        }
    }

    public SubmitNodeCollector drawEntity(Entity entity) {
        return entityRenderDispatcher.submit(entity);
    }

    public GuiGraphicsExtractor drawScreen() {
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
        screen.extractRenderState(extractor, 0, 0, 1.0F);
        return extractor;
    }
}
