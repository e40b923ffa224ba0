// Stand-in for CameraKit's CameraView (com.wonderkiln:camerakit), written for this project.
// There is no camera here: the view shows nothing, and a capture hands the listeners a blank
// picture of the view's size on the main looper.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraKitEventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Takes a picture while the camera is started. With no camera the picture is blank.
     */
    public void captureImage() {
        if (!started) {
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraKitImage image = new CameraKitImage(bitmap);
                for (CameraKitEventListener listener : new ArrayList<>(listeners)) {
                    listener.onImage(image);
                }
            }
        });
    }
}
