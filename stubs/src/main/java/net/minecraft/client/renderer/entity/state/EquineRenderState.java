// Stand-in for Minecraft's EquineRenderState.
package net.minecraft.client.renderer.entity.state;

public class EquineRenderState extends LivingEntityRenderState {
}
