/*
 * Checks what startup leaves in place: the mod's items in the bridle namespace, the mount menu
 * type, the payload channels in each direction, and the mixin-added interfaces on entities and
 * render states.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;
import com.talletro.bridle.util.HappyGhastSaddleRenderState;
import com.talletro.bridle.util.LlamaSaddleRenderState;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.renderer.entity.state.CamelRenderState;
import net.minecraft.client.renderer.entity.state.HappyGhastRenderState;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.client.renderer.entity.state.LlamaRenderState;
import net.minecraft.client.renderer.entity.state.NautilusRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void startupRegistersItemsMenuPayloadsAndAppliesMixins() {
        TestGame game = new TestGame();

        List<Identifier> items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("bridle")).toList();
        // There are eighteen items in the bridle namespace. Each must stack to 1, equip into the
        // body slot, and use its own id as its equipment asset id.
        assertEquals(18, items.size());
        for (Identifier id : items) {
            Item item = BuiltInRegistries.ITEM.getValue(id);
            Equippable equippable = new ItemStack(item).get(DataComponents.EQUIPPABLE);
            assertEquals(1, item.getDefaultMaxStackSize(), id.toString());
            assertEquals(EquipmentSlot.BODY, equippable.slot());
            assertEquals(id, equippable.assetId().orElseThrow().identifier());
            // Allowed mounts are chosen by path: bridle and goggles have their own lists, and
            // every other item falls to the llama, trader llama and ghast list.
            List<EntityType<?>> allowed = switch (id.getPath()) {
                case "bridle" -> List.of(EntityTypes.HORSE, EntityTypes.DONKEY, EntityTypes.MULE, EntityTypes.SKELETON_HORSE,
                        EntityTypes.ZOMBIE_HORSE, EntityTypes.CAMEL, EntityTypes.CAMEL_HUSK);
                case "goggles" -> List.of(EntityTypes.HAPPY_GHAST);
                default -> List.of(EntityTypes.LLAMA, EntityTypes.TRADER_LLAMA, EntityTypes.HAPPY_GHAST);
            };
            // This is List equality, so the order of the allowed entities matters too.
            assertEquals(allowed, equippable.allowedEntities().orElseThrow(), id.toString());
        }

        assertEquals(Bridle.BRIDLE_MOUNT_MENU_TYPE, BuiltInRegistries.MENU.getValue(Identifier.fromNamespaceAndPath("bridle", "bridle_mount")));

        // Compared as sets of paths, so neither order nor namespace is checked.
        assertEquals(Set.of("request_open_mount_inventory", "equip_saddle", "equip_bridle", "equip_armor", "equip_blanket", "unequip"),
                Set.copyOf(PayloadTypeRegistry.serverboundPlay().types().stream().map(Identifier::getPath).toList()));
        assertEquals(Set.of("sync_bridle"), Set.copyOf(PayloadTypeRegistry.clientboundPlay().types().stream().map(Identifier::getPath).toList()));

        // The horse mixin is in effect when a newly created horse is a BridleEquipment.
        assertInstanceOf(BridleEquipment.class, EntityTypes.HORSE.create(game.server.level));
        // Render state interfaces are checked on freshly built objects, with no entity extracted
        // into them.
        for (Object state : List.of(new HorseRenderState(), new CamelRenderState(), new NautilusRenderState(), new HappyGhastRenderState())) {
            assertInstanceOf(BridleRenderState.class, state);
        }
        // Ghast and llama render states also carry the saddle render state interfaces.
        assertInstanceOf(HappyGhastSaddleRenderState.class, new HappyGhastRenderState());
        assertInstanceOf(LlamaSaddleRenderState.class, new LlamaRenderState());
    }
}
