// Stand-in for Minecraft's SubmitNodeCollector: records what would be drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class SubmitNodeCollector {
    /** An entity model with its texture (no layer), or an equipment layer with its equipment asset, or one of the asset's textures, and item. */
    public record Node(EquipmentClientInfo.LayerType layer, Identifier location, ItemStack item) {
    }

    public final List<Node> nodes = new ArrayList<>();

    public void submitModel(Identifier texture) {
        nodes.add(new Node(null, texture, ItemStack.EMPTY));
    }

    public void submitEquipment(EquipmentClientInfo.LayerType layer, Identifier asset, ItemStack item) {
        nodes.add(new Node(layer, asset, item));
    }
}
