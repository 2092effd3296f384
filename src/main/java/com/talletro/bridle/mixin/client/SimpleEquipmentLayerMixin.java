package com.talletro.bridle.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talletro.bridle.util.BridleRenderState;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forces Heart of the Sea rendering for nautilus.
 * Injects at HEAD of SimpleEquipmentLayer.submit() to render the custom asset directly.
 */
@SuppressWarnings("checkstyle:VisibilityModifier")
@Mixin(SimpleEquipmentLayer.class)
public abstract class SimpleEquipmentLayerMixin<S extends LivingEntityRenderState, RM extends EntityModel<? super S>, EM extends EntityModel<? super S>> {
    /**
     * These shadows must keep the target's private final field names and types, or the mixin fails
     * to apply.
     */
    @Shadow
    @Final
    private EquipmentLayerRenderer equipmentRenderer;

    @Shadow
    @Final
    private EquipmentClientInfo.LayerType layer;

    @Shadow
    @Final
    private Function<S, ItemStack> itemGetter;

    @Shadow
    @Final
    private EM adultModel;

    @Shadow
    @Final
    private EM babyModel;

    @Shadow
    @Final
    private int order;

    /**
     * Injects at HEAD of every SimpleEquipmentLayer, vanilla ones included. So the filter below
     * must leave all other layers untouched.
     */
    @Inject(method = "submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;ILnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;FF)V",
            at = @At("HEAD"),
            cancellable = true)
    private void bridle$forceHeartOfSeaRendering(
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int light,
            S state,
            float yRot,
            float xRot,
            CallbackInfo ci
    ) {
        // When the method is not cancelled, vanilla submit calls the getter again.
        ItemStack stack = this.itemGetter.apply(state);
        // Only intercept Heart of the Sea for nautilus layers - let everything else go through normal vanilla logic
        if (stack != null && stack.is(Items.HEART_OF_THE_SEA) && this.layer == EquipmentClientInfo.LayerType.NAUTILUS_SADDLE) {
            // Use the baby model when there is one, otherwise the adult model
            EM model = state.isBaby && this.babyModel != null ? this.babyModel : this.adultModel;

            // Check if a player rides a tamed nautilus to determine which asset to use
            boolean isMounted = false;
            // The mounted asset needs both flags. A state without the mixin counts as not mounted.
            if (state instanceof BridleRenderState bridleState) {
                isMounted = bridleState.bridle$isPlayerMounted() && bridleState.bridle$isTamed();
            }

            // Choose asset based on mounting status
            String assetName = isMounted ? "heart_of_the_sea_mounted" : "heart_of_the_sea";

            // Create the asset key
            ResourceKey<EquipmentAsset> assetId = ResourceKey.create(
                    EquipmentAssets.ROOT_ID,
                    Identifier.fromNamespaceAndPath("bridle", assetName)
            );

            // Render the custom Heart of the Sea layer, scaled up by 1.035 and shifted down slightly
            poseStack.pushPose();
            // Scales by 3.5% on each axis. The translate that follows is applied in scaled units,
            // so the downward shift is 0.05 × 1.035 ≈ 0.052.
            poseStack.scale(1.035F, 1.035F, 1.035F);
            poseStack.translate(0.0, -0.05, 0.0);
            // The bridle asset key is used instead of the item's own equipment asset, so the Heart
            // of the Sea needs no equippable asset of its own.
            this.equipmentRenderer.renderLayers(
                    this.layer,
                    assetId,
                    model,
                    state,
                    stack,
                    poseStack,
                    collector,
                    light,
                    null,
                    state.outlineColor,
                    this.order
            );
            // Popping restores the pose before the remaining layers are submitted.
            poseStack.popPose();
            // Cancelling stops vanilla submit from also drawing this stack.
            ci.cancel(); // Skip the rest of vanilla logic
        }
        // For everything else, do nothing - let vanilla flow continue normally
    }
}
