// Stand-in for Minecraft's NautilusRenderState.
package net.minecraft.client.renderer.entity.state;

public class NautilusRenderState extends LivingEntityRenderState {
}
