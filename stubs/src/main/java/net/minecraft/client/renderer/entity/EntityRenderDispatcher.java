// Stand-in for Minecraft's EntityRenderDispatcher: the renderer of each mount kind, and drawing one frame of an entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo.LayerType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;

/**
 * Maps only these twelve mount types to renderers; Minecraft's dispatcher builds one for every
 * entity type.
 */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        renderers.put(EntityTypes.HORSE, new HorseRenderer(context));
        renderers.put(EntityTypes.DONKEY, new DonkeyRenderer<>(context, LayerType.DONKEY_SADDLE, ModelLayers.DONKEY_SADDLE,
                DonkeyRenderer.Type.DONKEY, DonkeyRenderer.Type.DONKEY_BABY));
        renderers.put(EntityTypes.MULE, new DonkeyRenderer<>(context, LayerType.MULE_SADDLE, ModelLayers.MULE_SADDLE,
                DonkeyRenderer.Type.MULE, DonkeyRenderer.Type.MULE_BABY));
        renderers.put(EntityTypes.SKELETON_HORSE, new UndeadHorseRenderer(context, LayerType.SKELETON_HORSE_SADDLE,
                ModelLayers.SKELETON_HORSE_SADDLE, UndeadHorseRenderer.Type.SKELETON, UndeadHorseRenderer.Type.SKELETON_BABY));
        renderers.put(EntityTypes.ZOMBIE_HORSE, new UndeadHorseRenderer(context, LayerType.ZOMBIE_HORSE_SADDLE,
                ModelLayers.ZOMBIE_HORSE_SADDLE, UndeadHorseRenderer.Type.ZOMBIE, UndeadHorseRenderer.Type.ZOMBIE_BABY));
        renderers.put(EntityTypes.CAMEL, new CamelRenderer(context));
        renderers.put(EntityTypes.CAMEL_HUSK, new CamelHuskRenderer(context));
        renderers.put(EntityTypes.LLAMA, new LlamaRenderer(context, ModelLayers.LLAMA, ModelLayers.LLAMA_BABY));
        renderers.put(EntityTypes.TRADER_LLAMA, new LlamaRenderer(context, ModelLayers.LLAMA, ModelLayers.LLAMA_BABY));
        renderers.put(EntityTypes.HAPPY_GHAST, new HappyGhastRenderer(context));
        renderers.put(EntityTypes.NAUTILUS, new NautilusRenderer(context));
        renderers.put(EntityTypes.ZOMBIE_NAUTILUS, new ZombieNautilusRenderer(context));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> SubmitNodeCollector submit(T entity) {
        EntityRenderer<T, EntityRenderState> renderer = (EntityRenderer<T, EntityRenderState>) renderers.get(entity.getType());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // Extracts at partial tick 1 into a fresh pose stack and collector; Minecraft's dispatcher
        // receives the state, pose stack and collector from its caller.
        renderer.submit(renderer.createRenderState(entity, 1.0F), new PoseStack(), collector);
        return collector;
    }
}
