package com.brabenia.app.face.manager;

import android.content.Context;

import com.brabenia.app.face.model.QualityConfig;

/**
 * Holds the face quality thresholds of the chosen quality level.
 */
public class QualityConfigManager {

    public static final int QUALITY_NORMAL = 0;
    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_HIGH = 2;

    /**
     * One row per level (QUALITY_NORMAL, QUALITY_LOW, QUALITY_HIGH): blur, min illumination,
     * max illumination, occlusion, pitch, yaw, roll.
     */
    private static final float[][] LEVELS = {
            {0.6f, 40f, 220f, 0.5f, 20f, 18f, 20f},
            {0.8f, 30f, 240f, 0.7f, 30f, 30f, 30f},
            {0.4f, 50f, 200f, 0.3f, 15f, 15f, 15f},
    };

    private static QualityConfigManager instance;

    private QualityConfig config;

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * Loads the thresholds of the given level. An unknown level leaves no config, so getConfig
     * returns null.
     */
    public void readQualityFile(Context context, int qualityType) {
        if (qualityType < 0 || qualityType >= LEVELS.length) {
            config = null;
            return;
        }
        float[] v = LEVELS[qualityType];
        config = new QualityConfig(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
    }

    public QualityConfig getConfig() {
        return config;
    }
}
