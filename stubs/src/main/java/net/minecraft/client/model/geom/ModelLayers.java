// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

/**
 * Each layer is a bare object with no model name or layer, equal only to itself; the game's are
 * named and registered.
 */
public class ModelLayers {
    public static final ModelLayerLocation HORSE = new ModelLayerLocation();
    public static final ModelLayerLocation HORSE_SADDLE = new ModelLayerLocation();
    public static final ModelLayerLocation DONKEY_SADDLE = new ModelLayerLocation();
    public static final ModelLayerLocation MULE_SADDLE = new ModelLayerLocation();
    public static final ModelLayerLocation SKELETON_HORSE_SADDLE = new ModelLayerLocation();
    public static final ModelLayerLocation ZOMBIE_HORSE_SADDLE = new ModelLayerLocation();
    public static final ModelLayerLocation CAMEL = new ModelLayerLocation();
    public static final ModelLayerLocation CAMEL_SADDLE = new ModelLayerLocation();
    public static final ModelLayerLocation LLAMA = new ModelLayerLocation();
    public static final ModelLayerLocation LLAMA_BABY = new ModelLayerLocation();
    public static final ModelLayerLocation LLAMA_DECOR = new ModelLayerLocation();
    public static final ModelLayerLocation LLAMA_BABY_DECOR = new ModelLayerLocation();
    public static final ModelLayerLocation HAPPY_GHAST = new ModelLayerLocation();
    public static final ModelLayerLocation HAPPY_GHAST_HARNESS = new ModelLayerLocation();
    public static final ModelLayerLocation HAPPY_GHAST_BABY_HARNESS = new ModelLayerLocation();
    public static final ModelLayerLocation NAUTILUS = new ModelLayerLocation();
}
