// Stand-in for the yorhp recordlibrary's ScreenRecordUtil, written for this project. There is no
// screen capture service here: a screenshot is the activity's decor view drawn into a bitmap.
package com.yorhp.recordlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenRecordUtil {

    private static ScreenRecordUtil instance;

    private Bitmap screenShot;

    public static synchronized ScreenRecordUtil getInstance() {
        if (instance == null) {
            instance = new ScreenRecordUtil();
        }
        return instance;
    }

    /**
     * Takes a screenshot of the activity and tells the listener it is ready.
     */
    public void screenShot(Activity activity, OnScreenShotListener listener) {
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decorView.getWidth()), Math.max(1, decorView.getHeight()),
                Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        screenShot = bitmap;
        listener.screenShot();
    }

    public Bitmap getScreenShot() {
        return screenShot;
    }

    public void destroy() {
        screenShot = null;
    }
}
