// Stand-in for Minecraft's HorseRenderState.
package net.minecraft.client.renderer.entity.state;

public class HorseRenderState extends EquineRenderState {
}
