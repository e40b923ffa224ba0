package com.brabenia.app.face;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.brabenia.app.R;
import com.brabenia.app.base.FaceBaseActivity;
import com.brabenia.app.face.manager.QualityConfigManager;
import com.brabenia.app.face.utils.SharedPreferencesUtil;
import com.zds.base.entity.EventCenter;

/**
 * The face module's settings: the quality level of the capture, saved under "quality_save" and
 * read by HomeActivity when it configures the face SDK.
 */
public class SettingActivity extends FaceBaseActivity {

    private SharedPreferencesUtil preferences;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_setting);
    }

    @Override
    protected void initLogic() {
        setTitle("人脸设置");
        preferences = new SharedPreferencesUtil(mContext);
        RadioGroup rgQuality = (RadioGroup) findViewById(R.id.rg_quality);
        int level = preferences.getSharedPreference("quality_save", ExampleApplication.qualityLevel);
        if (level == QualityConfigManager.QUALITY_LOW) {
            rgQuality.check(R.id.rb_quality_low);
        } else if (level == QualityConfigManager.QUALITY_HIGH) {
            rgQuality.check(R.id.rb_quality_high);
        } else {
            rgQuality.check(R.id.rb_quality_normal);
        }
        rgQuality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_quality_low) {
                    preferences.put("quality_save", QualityConfigManager.QUALITY_LOW);
                } else if (checkedId == R.id.rb_quality_high) {
                    preferences.put("quality_save", QualityConfigManager.QUALITY_HIGH);
                } else {
                    preferences.put("quality_save", QualityConfigManager.QUALITY_NORMAL);
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
