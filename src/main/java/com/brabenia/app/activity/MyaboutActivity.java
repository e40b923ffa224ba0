/*
 * About screen that shows the app version and opens pages for its information rows. initLogic sets
 * the title and fills tv_text with the version from StringUtil.getVersionName. Every row tap goes
 * through onClick. It either starts WebViewYsxyActivity or WebViewActivity with a url extra taken
 * from AppConfig, or calls checkVersion(true).
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.AppConfig;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

public class MyaboutActivity extends BaseActivity {

    @BindView(R.id.ll_yinsi)
    LinearLayout mLlYinsi;
    @BindView(R.id.ll_fuwu)
    LinearLayout mLlFuwu;
    @BindView(R.id.ll_guanyu)
    LinearLayout mLlGuanyu;
    @BindView(R.id.ll_jiancha)
    LinearLayout mLlJiancha;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myabout);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("关于我们");
        tv_text.setText("当前版本:"+StringUtil.getVersionName(this));
    }

    /**
     * ll_yinsi1 is handled here even though no field is bound to it; the two WebViewYsxyActivity
     * rows pass only a url, and the two WebViewActivity rows also pass a title.
     */
    @OnClick({R.id.ll_yinsi, R.id.ll_fuwu, R.id.ll_guanyu, R.id.ll_jiancha, R.id.ll_yinsi1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yinsi:
                startActivity(new Intent(this, WebViewYsxyActivity.class).putExtra("url", AppConfig.appinfo));
                break;
            case R.id.ll_yinsi1:
                startActivity(new Intent(this, WebViewYsxyActivity.class).putExtra("url", AppConfig.appnotice));
                break;
            case R.id.ll_fuwu:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","服务条款").putExtra("url", AppConfig.service));
                break;
            case R.id.ll_guanyu:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","关于产品").putExtra("url", AppConfig.product));
                break;
            case R.id.ll_jiancha:
                // The version check itself is carried out by checkVersion, called with true.
                checkVersion(true);
                break;
        }
    }
    /**
     * Builds a confirm dialog that asks about updating; both its buttons only dismiss it.
     */
    private void outLogin() {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with().setText(R.id.tv_content, "检测到新版本,确定要更新吗？")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }
}
