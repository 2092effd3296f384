// Stand-in for Minecraft's EntityModel; the stand-in renderer draws no geometry.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class EntityModel<T extends EntityRenderState> {
    public EntityModel(ModelPart root) {
    }
}
