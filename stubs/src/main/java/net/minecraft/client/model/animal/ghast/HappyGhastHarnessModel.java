// Stand-in for Minecraft's HappyGhastHarnessModel.
package net.minecraft.client.model.animal.ghast;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HappyGhastRenderState;

public class HappyGhastHarnessModel extends EntityModel<HappyGhastRenderState> {
    public HappyGhastHarnessModel(ModelPart root) {
        // Reads no parts from the root, unlike the game's model.
        super(root);
    }
}
