package com.brabenia.app.face;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.FaceBaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Shows the face verification agreement that HomeActivity asks the user to accept.
 */
public class FaceHomeAgreementActivity extends FaceBaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_agreement);
    }

    @Override
    protected void initLogic() {
        setTitle("人脸验证协议");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
