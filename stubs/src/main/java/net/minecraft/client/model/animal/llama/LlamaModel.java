// Stand-in for Minecraft's LlamaModel.
package net.minecraft.client.model.animal.llama;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LlamaRenderState;

public class LlamaModel extends EntityModel<LlamaRenderState> {
    public LlamaModel(ModelPart root) {
        // Reads no parts from the root, unlike the game's model.
        super(root);
    }
}
