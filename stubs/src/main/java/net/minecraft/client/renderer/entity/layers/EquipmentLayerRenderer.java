// Stand-in for Minecraft's EquipmentLayerRenderer: submits an equipment asset's layer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.EquipmentAsset;

public class EquipmentLayerRenderer {
    public <S> void renderLayers(EquipmentClientInfo.LayerType layerType, ResourceKey<EquipmentAsset> assetId,
                                 EntityModel<?> model, S renderState, ItemStack stack, PoseStack poseStack,
                                 SubmitNodeCollector collector, int light, Identifier textureOverride, int outlineColor, int order) {
        collector.submitEquipment(layerType, assetId.identifier(), stack);
    }
}
