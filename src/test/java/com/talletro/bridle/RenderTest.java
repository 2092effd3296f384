/*
 * Spawns mounts in a fresh TestGame, equips them by right-click, and draws one frame of each
 * client copy. Each submitted node is reduced to "LAYER location", or to "model location" when it
 * has no layer. The tests then look for bridle layers on horse-like and camel mounts, saddle and
 * goggles on the llama and the happy ghast, and heart-of-the-sea textures on both nautiluses.
 * Every drawing also checks that each png of the bridle namespace exists on the classpath.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test starts in its own
     * world.
     */
    private final TestGame game = new TestGame();

    /** Equips the mount by right-click as the player would, then draws one frame of its client copy. */
    private List<String> drawnWith(Entity mount, Item... items) {
        // Items are applied in order, each replacing the previous one in slot 0. Later items are
        // therefore used on a mount that already wears the earlier ones.
        for (Item item : items) {
            game.hold(item, 1);
            game.rightClick(mount);
        }
        return drawn(mount);
    }

    /** The frame's nodes; every texture of the mod's namespace that it draws is one of the mod's resources. */
    private List<String> drawn(Entity mount) {
        // The client copy is drawn, so only changes already synced to the client show up.
        List<SubmitNodeCollector.Node> nodes = game.client.drawEntity(game.onClient(mount)).nodes;
        // Only locations in the bridle namespace that end in .png are looked up, so asset ids such
        // as bridle:bridle are skipped. bridle:textures/entity/nautilus/base/nautilus.png must
        // exist as assets/bridle/textures/entity/nautilus/base/nautilus.png.
        nodes.stream().map(SubmitNodeCollector.Node::location).filter(l -> l.getNamespace().equals("bridle") && l.getPath().endsWith(".png"))
                .forEach(l -> assertNotNull(ClassLoader.getSystemResource("assets/bridle/" + l.getPath()), l.toString()));
        return nodes.stream().map(RenderTest::describe).toList();
    }

    private static String describe(SubmitNodeCollector.Node node) {
        // A node without a layer is the entity's own model, which gives strings such as "model
        // bridle:textures/entity/nautilus/base/nautilus.png" or "HORSE_SADDLE bridle:bridle".
        return (node.layer() == null ? "model" : node.layer().name()) + " " + node.location();
    }

    @Test
    void bridleLayersDrawTheBridleAssetOnEveryBridledMount() {
        List<EntityType<?>> types = List.of(EntityTypes.HORSE, EntityTypes.DONKEY, EntityTypes.MULE, EntityTypes.SKELETON_HORSE,
                EntityTypes.ZOMBIE_HORSE, EntityTypes.CAMEL, EntityTypes.CAMEL_HUSK);
        // The layers are paired with the types by index, so both lists must keep the same order
        // and length.
        List<String> layers = List.of("HORSE_SADDLE", "DONKEY_SADDLE", "MULE_SADDLE", "SKELETON_HORSE_SADDLE", "ZOMBIE_HORSE_SADDLE",
                "CAMEL_SADDLE", "CAMEL_HUSK_SADDLE");
        for (int i = 0; i < types.size(); i++) {
            Entity mount = game.spawn(types.get(i));
            // A mount that has not been bridled must draw nothing from the bridle namespace.
            assertTrue(drawn(mount).stream().noneMatch(node -> node.contains("bridle:")), types.get(i).toString());
            List<String> bridled = drawnWith(mount, Bridle.BRIDLE_ITEM);
            // Both the asset id and its texture are expected, and the texture folder is the
            // lowercased layer name. For example, HORSE_SADDLE gives
            // bridle:textures/entity/equipment/horse_saddle/bridle.png.
            assertTrue(bridled.containsAll(List.of(layers.get(i) + " bridle:bridle", layers.get(i) + " bridle:textures/entity/equipment/"
                    + layers.get(i).toLowerCase() + "/bridle.png")), bridled.toString());
        }
    }

    @Test
    void llamaAndGhastDrawSaddleAndGogglesAndTheGhastSaddleHidesUnderABodyItem() {
        assertTrue(drawnWith(game.spawn(EntityTypes.LLAMA), Items.SADDLE).contains("LLAMA_BODY minecraft:saddle"));

        HappyGhast ghast = game.spawn(EntityTypes.HAPPY_GHAST);
        List<String> saddled = drawnWith(ghast, Items.SADDLE, Bridle.GOGGLES_ITEM);
        assertTrue(saddled.containsAll(List.of("HAPPY_GHAST_BODY minecraft:saddle", "HAPPY_GHAST_BODY bridle:goggles")), saddled.toString());
        // The harness goes onto the ghast that already wears saddle and goggles, so this checks
        // that the goggles stay drawn while the saddle node disappears.
        List<String> harnessed = drawnWith(ghast, Items.WHITE_HARNESS);
        assertTrue(harnessed.contains("HAPPY_GHAST_BODY bridle:goggles") && !harnessed.contains("HAPPY_GHAST_BODY minecraft:saddle"), harnessed.toString());
    }

    @Test
    void nautilusDrawsHeartOfTheSeaAssetAndMovedTextures() {
        AbstractNautilus nautilus = game.spawn(EntityTypes.NAUTILUS);
        // The test compares exact lists, so the unequipped nautilus must draw only its base model
        // texture.
        assertEquals(List.of("model bridle:textures/entity/nautilus/base/nautilus.png"), drawn(nautilus));
        // With the heart equipped, the model texture changes, and the saddle layer adds the asset
        // and then its texture, in that order.
        assertEquals(List.of("model bridle:textures/entity/nautilus/heart_of_the_sea/nautilus.png", "NAUTILUS_SADDLE bridle:heart_of_the_sea",
                "NAUTILUS_SADDLE bridle:textures/entity/equipment/nautilus_saddle/heart_of_the_sea.png"), drawnWith(nautilus, Items.HEART_OF_THE_SEA));

        // The nautilus is tamed before the ride. After the sync, only the mounted asset's presence
        // is checked.
        nautilus.setTame(true);
        game.player.startRiding(nautilus);
        game.server.sync();
        assertTrue(drawn(nautilus).contains("NAUTILUS_SADDLE bridle:heart_of_the_sea_mounted"));

        // The zombie nautilus uses the same heart asset and texture but its own model texture.
        AbstractNautilus zombie = game.spawn(EntityTypes.ZOMBIE_NAUTILUS);
        assertEquals(List.of("model bridle:textures/entity/nautilus/heart_of_the_sea/zombie_nautilus.png", "NAUTILUS_SADDLE bridle:heart_of_the_sea",
                "NAUTILUS_SADDLE bridle:textures/entity/equipment/nautilus_saddle/heart_of_the_sea.png"), drawnWith(zombie, Items.HEART_OF_THE_SEA));
    }
}
