// Stand-in for CameraKit's CameraKitImage (com.wonderkiln:camerakit), written for this project:
// the picture a capture of the stand-in CameraView delivers.
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

public class CameraKitImage {

    private final Bitmap bitmap;

    public CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
