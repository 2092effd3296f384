// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
    public static final ParticleOptions NAUTILUS = new ParticleOptions(Identifier.withDefaultNamespace("nautilus"));
    public static final ParticleOptions BUBBLE = new ParticleOptions(Identifier.withDefaultNamespace("bubble"));
}
