// Stand-in for Minecraft's ModelPart; no geometry is baked in the stand-in.
package net.minecraft.client.model.geom;

public class ModelPart {
}
