// Stand-in for Minecraft's SimpleEquipmentLayer: draws the equipment asset of the item the getter picks.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

public class SimpleEquipmentLayer<S extends LivingEntityRenderState, RM extends EntityModel<? super S>, EM extends EntityModel<? super S>>
        extends RenderLayer<S, RM> {
    private final EquipmentLayerRenderer equipmentRenderer;
    private final EquipmentClientInfo.LayerType layer;
    private final Function<S, ItemStack> itemGetter;
    private final EM adultModel;
    private final EM babyModel;
    private final int order;

    public SimpleEquipmentLayer(RenderLayerParent<S, RM> renderer, EquipmentLayerRenderer equipmentRenderer,
                                EquipmentClientInfo.LayerType layer, Function<S, ItemStack> itemGetter, EM adultModel, EM babyModel) {
        this(renderer, equipmentRenderer, layer, itemGetter, adultModel, babyModel, 0);
    }

    public SimpleEquipmentLayer(RenderLayerParent<S, RM> renderer, EquipmentLayerRenderer equipmentRenderer,
                                EquipmentClientInfo.LayerType layer, Function<S, ItemStack> itemGetter, EM adultModel, EM babyModel, int order) {
        super(renderer);
        this.equipmentRenderer = equipmentRenderer;
        this.layer = layer;
        this.itemGetter = itemGetter;
        this.adultModel = adultModel;
        this.babyModel = babyModel;
        this.order = order;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, S state, float yRot, float xRot) {
        ItemStack stack = itemGetter.apply(state);
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null && equippable.assetId().isPresent() && (!state.isBaby || babyModel != null)) {
            EM model = state.isBaby ? babyModel : adultModel;
            // The chosen model is passed on unposed; Minecraft first calls setupAnim on it with
            // the state.
            equipmentRenderer.renderLayers(layer, equippable.assetId().get(), model, state, stack, poseStack, collector, light, null,
                    state.outlineColor, order);
        }
    }
}
