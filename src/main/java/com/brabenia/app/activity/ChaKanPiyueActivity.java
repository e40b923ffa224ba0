/*
 * Shows the activity_cha_kan_piyue layout as a static screen: it reads no extras, runs no setup
 * logic and ignores all events.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.zds.base.entity.EventCenter;

//  查看批阅
public class ChaKanPiyueActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle contentView) {
        setContentView(R.layout.activity_cha_kan_piyue);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
