// Stand-in for the Tiny image compression library (com.zxy.tiny), written for this project: no registry
// here serves it.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
