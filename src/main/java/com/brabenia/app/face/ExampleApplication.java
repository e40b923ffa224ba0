package com.brabenia.app.face;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.brabenia.app.face.manager.QualityConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The face module's shared settings, read by HomeActivity when it configures the face SDK.
 */
public class ExampleApplication {

    /**
     * The liveness actions, in the order they are asked for. HomeActivity fills it.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();

    /**
     * Whether the capture asks for liveness actions (FaceLivenessExpActivity) or only detects a
     * face (FaceDetectExpActivity).
     */
    public static boolean isActionLive = true;

    /**
     * Whether the liveness actions are asked for in random order.
     */
    public static boolean isLivenessRandom = false;

    /**
     * Whether the capture screens speak their hints.
     */
    public static boolean isOpenSound = true;

    /**
     * The quality level used until one is saved in the face settings.
     */
    public static int qualityLevel = QualityConfigManager.QUALITY_NORMAL;
}
