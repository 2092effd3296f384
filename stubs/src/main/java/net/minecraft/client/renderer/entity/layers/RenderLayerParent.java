// Stand-in for Minecraft's RenderLayerParent.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Declares no getModel(), unlike Minecraft's.
 */
public interface RenderLayerParent<S extends EntityRenderState, M extends EntityModel<? super S>> {
}
