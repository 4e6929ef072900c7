/*
 * Hooks the client camera so that after each rotation update a random yaw and pitch offset is
 * added while the shake counter is positive. Intensity and remaining ticks come from shared static
 * fields on ClientShakeHandler; this mixin only reads them and never counts them down.
 */
package dev.alex.thebrokeneaster.mixin;

import dev.alex.thebrokeneaster.client.event.ClientShakeHandler;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {

    /**
     * Per-camera flag that is true only during the nested setRotation call below.
     */
    @Unique
    private boolean applyingShake;

    @Shadow
    protected abstract void setRotation(float yaw, float pitch);

    @Shadow
    public abstract float getYRot();

    @Shadow
    public abstract float getXRot();

    // Adds random jitter to the camera rotation while a shake is active
    @Inject(method = "setRotation", at = @At("RETURN"))
    private void onSetRotation(float yaw, float pitch, CallbackInfo ci) {
        if (this.applyingShake || ClientShakeHandler.remainingTicks <= 0) return;

        float shake = ClientShakeHandler.intensity;
        // Each offset is uniform in the range (-2×intensity, 2×intensity) degrees, so an intensity
        // of 0.5 keeps the jitter within ±1 degree.
        float offsetYaw   = (float)((Math.random() - 0.5) * shake * 4.0);
        float offsetPitch = (float)((Math.random() - 0.5) * shake * 4.0);

        // the nested setRotation call re-enters this handler, so guard against recursion
        this.applyingShake = true;
        try {
            // getYRot and getXRot return the yaw and pitch the original call just stored, so the
            // offset lands on the rotation set by this call.
            this.setRotation(this.getYRot() + offsetYaw, this.getXRot() + offsetPitch);
        } finally {
            this.applyingShake = false;
        }
    }
}
