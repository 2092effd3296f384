// Stand-in for Minecraft's EquipmentLayerRenderer: submits an equipment asset's layer and the textures it lists for the layer type.
package net.minecraft.client.renderer.entity.layers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
        Identifier asset = assetId.identifier();
        // Submits the asset id itself before its textures, which Minecraft does not; the model,
        // light, override texture, outline colour and order are ignored.
        collector.submitEquipment(layerType, asset, stack);
        // the asset's file on the classpath; a missing asset or layer type draws no texture
        InputStream file = ClassLoader.getSystemResourceAsStream("assets/" + asset.getNamespace() + "/equipment/" + asset.getPath() + ".json");
        if (file == null) return;
        JsonObject layers;
        try (Reader reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
            layers = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("layers");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String type = layerType.name().toLowerCase(Locale.ROOT);
        if (!layers.has(type)) return;
        for (JsonElement layer : layers.getAsJsonArray(type)) {
            Identifier texture = Identifier.parse(layer.getAsJsonObject().get("texture").getAsString());
            // Dye colours and trims are not applied here, unlike Minecraft.
            collector.submitEquipment(layerType, Identifier.fromNamespaceAndPath(texture.getNamespace(),
                    "textures/entity/equipment/" + type + "/" + texture.getPath() + ".png"), stack);
        }
    }
}
