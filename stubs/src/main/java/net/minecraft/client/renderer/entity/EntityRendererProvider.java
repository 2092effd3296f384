// Stand-in for Minecraft's EntityRendererProvider: what a renderer is built from.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;

public interface EntityRendererProvider {
    class Context {
        private final EquipmentLayerRenderer equipmentRenderer = new EquipmentLayerRenderer();

        public EquipmentLayerRenderer getEquipmentRenderer() {
            return equipmentRenderer;
        }

        /**
         * Ignores the location, unlike Minecraft, which bakes that layer's model.
         */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            return new ModelPart();
        }
    }
}
