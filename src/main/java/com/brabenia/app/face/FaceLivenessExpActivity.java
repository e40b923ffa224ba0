package com.brabenia.app.face;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.FaceBaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * The liveness capture screen. The face SDK here is a stand-in whose licence check always
 * refuses, and there is no camera, so this screen captures nothing: it only reports that no
 * face was captured. Without a capture it posts no result event (28/31).
 */
public class FaceLivenessExpActivity extends FaceBaseActivity {

    // true: photo collection, false: exam authentication (as HomeActivity passes it on)
    boolean iscj = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        iscj = extras.getBoolean("iscj");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_capture);
    }

    @Override
    protected void initLogic() {
        setTitle(iscj ? "人像采集" : "考试认证");
        findViewById(R.id.tv_face_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
