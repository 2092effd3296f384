// Stand-in for Minecraft's CamelSaddleModel.
package net.minecraft.client.model.animal.camel;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.CamelRenderState;

public class CamelSaddleModel extends EntityModel<CamelRenderState> {
    public CamelSaddleModel(ModelPart root) {
        // Reads no parts from the root, unlike the game's model.
        super(root);
    }
}
