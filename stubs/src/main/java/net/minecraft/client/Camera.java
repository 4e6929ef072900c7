// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.client;

public class Camera {
    private float yRot;
    private float xRot;

    /**
     * This stub stores only the two angles, while Minecraft's Camera also updates its rotation
     * quaternion and direction vectors here.
     */
    protected void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }
}
