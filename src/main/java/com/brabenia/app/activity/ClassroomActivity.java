/*
 * Shows the activity_classroom layout with no extras, no setup and no event handling; its onCreate
 * adds nothing beyond the call to the base class.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.zds.base.entity.EventCenter;

//课堂
public class ClassroomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView(Bundle contentView) {
        setContentView(R.layout.activity_classroom);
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
