package com.brabenia.app.activity;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Only inflates its layout; the bundle, logic and event hooks inherited from BaseActivity are left
 * empty, so the screen has no behavior of its own.
 */
public class PiYueInfoActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pi_yue_info);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
