// Stand-in for Minecraft's particle options: a particle type by id.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public record ParticleOptions(Identifier type) {
}
