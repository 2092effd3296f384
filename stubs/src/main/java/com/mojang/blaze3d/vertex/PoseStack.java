// Stand-in for Blaze3D's PoseStack; the stand-in renderer draws nothing, so it keeps no matrices.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {
    }

    public void popPose() {
    }

    public void scale(float x, float y, float z) {
    }

    public void translate(double x, double y, double z) {
    }
}
