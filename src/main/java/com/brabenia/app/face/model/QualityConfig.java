package com.brabenia.app.face.model;

/**
 * The face quality thresholds of one quality level: blur (0..1), illumination (0..255), the
 * occlusion allowed for each face part (0..1) and the head angles in degrees.
 */
public class QualityConfig {

    private float blur;
    private float minIllum;
    private float maxIllum;
    private float occlusion;
    private float pitch;
    private float yaw;
    private float roll;

    public QualityConfig(float blur, float minIllum, float maxIllum, float occlusion, float pitch, float yaw, float roll) {
        this.blur = blur;
        this.minIllum = minIllum;
        this.maxIllum = maxIllum;
        this.occlusion = occlusion;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    // One occlusion limit is kept per level; every face part uses it.
    public float getLeftEyeOcclusion() {
        return occlusion;
    }

    public float getRightEyeOcclusion() {
        return occlusion;
    }

    public float getNoseOcclusion() {
        return occlusion;
    }

    public float getMouseOcclusion() {
        return occlusion;
    }

    public float getLeftContourOcclusion() {
        return occlusion;
    }

    public float getRightContourOcclusion() {
        return occlusion;
    }

    public float getChinOcclusion() {
        return occlusion;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }
}
