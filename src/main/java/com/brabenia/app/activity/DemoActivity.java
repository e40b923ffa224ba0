/*
 * A test screen that shows a live camera preview and appends pictures to llContent. btnTest asks
 * the camera for a still, and the listener's onImage adds it as a new ImageView. btnTest1 asks
 * ScreenRecordUtil for a screen shot. Once that callback fires, it waits 4000 ms, then adds the
 * latest screen shot on the UI thread. Every press adds one more image, so the views pile up in
 * llContent. The preview runs only between onResume and onPause, and the ScreenRecordUtil
 * singleton is destroyed with the activity.
 */
package com.brabenia.app.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.wonderkiln.camerakit.CameraKitError;
import com.wonderkiln.camerakit.CameraKitEvent;
import com.wonderkiln.camerakit.CameraKitEventListener;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;
import com.wonderkiln.camerakit.CameraView;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.yorhp.recordlibrary.OnScreenShotListener;
import com.yorhp.recordlibrary.ScreenRecordUtil;
import com.zds.base.entity.EventCenter;

public class DemoActivity extends BaseActivity {

    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_test1)
    Button btnTest1;

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts after super.onResume and is stopped in onPause, so it is held only
        // while the screen is in the foreground.
        cameraView.start();
    }

    @Override
    protected void onPause() {
        // The camera is stopped before super.onPause runs.
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demo);

    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraView.captureImage();
            }
        });
        btnTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenRecordUtil.getInstance().screenShot(DemoActivity.this, new OnScreenShotListener() {
                    @Override
                    public void screenShot() {
                        // The Handler is bound to the looper of the thread that runs the
                        // screenShot callback, and the shot is read 4000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // runOnUiThread moves the view work onto the UI thread, whatever
                                // thread the delayed task runs on.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageView imageView = new ImageView(mContext);
                                        Bitmap mBitmap = ScreenRecordUtil.getInstance().getScreenShot();
                                        imageView.setImageBitmap(mBitmap);
                                        llContent.addView(imageView);
                                    }
                                });
                            }
                        },4000);
                    }
                });
            }
        });
        cameraView.addCameraKitListener(new CameraKitEventListener() {
            @Override
            public void onEvent(CameraKitEvent cameraKitEvent) {

            }

            @Override
            public void onError(CameraKitError cameraKitError) {

            }

            @Override
            public void onImage(CameraKitImage cameraKitImage) {
                // The bitmap comes from the captured image and is shown at the end of llContent,
                // after any earlier pictures.
                ImageView imageView = new ImageView(DemoActivity.this);
                Bitmap bitmap = cameraKitImage.getBitmap();
                imageView.setImageBitmap(bitmap);
                llContent.addView(imageView);
            }

            @Override
            public void onVideo(CameraKitVideo cameraKitVideo) {

            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the screen-capture singleton that btnTest1 used.
        ScreenRecordUtil.getInstance().destroy();
    }

    /**
     * 获取SD卡根目录路径
     */
    private String getSDCardPath() {
        // Reads the storage root only when the external storage state equals MEDIA_MOUNTED.
        return (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory() : null).toString();
    }
}
