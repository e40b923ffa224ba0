/*
 * Shows the peer-review homework screen with only its layout and title; it reads no extras and
 * handles no events.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class HuPizyActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hu_pizy);
    }

    @Override
    protected void initLogic() {
        setTitle("互批作业");



    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
