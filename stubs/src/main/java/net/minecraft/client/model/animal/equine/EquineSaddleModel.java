// Stand-in for Minecraft's EquineSaddleModel.
package net.minecraft.client.model.animal.equine;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EquineRenderState;

public class EquineSaddleModel extends EntityModel<EquineRenderState> {
    public EquineSaddleModel(ModelPart root) {
        // Reads no parts from the root, unlike the game's model.
        super(root);
    }
}
