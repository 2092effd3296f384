// Stand-in for Minecraft's EntityHitResult: the type that the mod's interact mixin names.
package net.minecraft.world.phys;

public class EntityHitResult {
}
