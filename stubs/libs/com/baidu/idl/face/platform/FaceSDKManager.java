// Stand-in for the Baidu face SDK's FaceSDKManager (com.baidu.idl.face.platform), written for this
// project. The SDK's licence check stays in force and there is no licence server here, so
// initialize always refuses, whatever key is passed.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    private static final int ERROR_LICENSE_REFUSED = -1;

    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFile, final IInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.initFailure(ERROR_LICENSE_REFUSED, "license not authorized");
            }
        });
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    /**
     * Drops the state of the SDK; the next user sets it up again.
     */
    public void release() {
        faceConfig = new FaceConfig();
    }
}
