// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public class ModelLayers {
    public static final ModelLayerLocation HORSE = create("horse");
    public static final ModelLayerLocation HORSE_SADDLE = create("horse_saddle");
    public static final ModelLayerLocation DONKEY_SADDLE = create("donkey_saddle");
    public static final ModelLayerLocation MULE_SADDLE = create("mule_saddle");
    public static final ModelLayerLocation SKELETON_HORSE_SADDLE = create("skeleton_horse_saddle");
    public static final ModelLayerLocation ZOMBIE_HORSE_SADDLE = create("zombie_horse_saddle");
    public static final ModelLayerLocation CAMEL = create("camel");
    public static final ModelLayerLocation CAMEL_SADDLE = create("camel_saddle");
    public static final ModelLayerLocation LLAMA = create("llama");
    public static final ModelLayerLocation LLAMA_BABY = create("llama_baby");
    public static final ModelLayerLocation LLAMA_DECOR = create("llama_decor");
    public static final ModelLayerLocation LLAMA_BABY_DECOR = create("llama_baby_decor");
    public static final ModelLayerLocation HAPPY_GHAST = create("happy_ghast");
    public static final ModelLayerLocation HAPPY_GHAST_HARNESS = create("happy_ghast_harness");
    public static final ModelLayerLocation HAPPY_GHAST_BABY_HARNESS = create("happy_ghast_baby_harness");
    public static final ModelLayerLocation NAUTILUS = create("nautilus");

    private static ModelLayerLocation create(String name) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(name), "main");
    }
}
