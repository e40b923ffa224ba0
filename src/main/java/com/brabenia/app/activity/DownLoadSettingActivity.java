/*
 * Download settings screen. Two switches store on/off flags through Storage. One label shows the
 * stored video quality level and opens a picker, and another shows the cache size and offers to
 * clear it. onCreate binds the views with ButterKnife after super.onCreate, and initLogic reads
 * every stored value and wires the listeners; it dereferences the bound fields, so it depends on
 * that binding having run. Each dialog click writes the new choice to Storage and updates its
 * label at once. Leaving the screen posts an EventCenter with code 13 on the default EventBus.
 */
package com.brabenia.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.util.CleanDataUtils;
import com.brabenia.app.util.DownloadUtil;
import com.zds.base.entity.EventCenter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DownLoadSettingActivity extends BaseActivity {

    @BindView(R.id.switch1)
    Switch mSwitch1;
    @BindView(R.id.switch2)
    Switch mSwitch2;


    @BindView(R.id.tv_qxd)
    TextView tv_qxd;
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_download_setting);
    }

    @Override
    protected void initLogic() {
        setTitle("下载设置");
        // The switch is set from storage before its listener exists, and setChecked does not fire
        // click listeners, so the initial state is not written back.
        mSwitch1.setChecked(Storage.getwlbf());
        mSwitch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An OnClickListener runs after the switch has toggled, so isChecked already holds
                // the new value being saved.
                Storage.savewlbf(mSwitch1.isChecked());
            }
        });
        mSwitch2.setChecked(Storage.getwlxz());
        mSwitch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Storage.savewlxz(mSwitch2.isChecked());
                // Turning the second switch on asks the application to start downloading. Turning
                // it off cancels the running download only when MyApplication.WIFIZHUANGTAI is 2;
                // otherwise nothing is stopped.
                if (mSwitch2.isChecked()) {
                    MyApplication.getInstance().downLoadFile();
                } else {
                    if (MyApplication.WIFIZHUANGTAI == 2) {
                        DownloadUtil.get().cancel();
                    }

                }

            }
        });
        int videoTc = Storage.getVideoTc();
        // Stored levels 1, 2 and 3 each map to one label, and any other value leaves the label
        // with its layout text. These strings must match the ones set in showVideoTcDialog.
        switch (videoTc) {
            case 1:
                tv_qxd.setText("流畅");
                break;
            case 2:
                tv_qxd.setText("标清");
                break;
            case 3:
                tv_qxd.setText("高清");
                break;
        }
        tv_qxd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoTcDialog();

            }
        });
        // Despite its name, clearData deletes nothing: it only measures and shows the current
        // cache size.
        clearData();
        tv_huancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clerhuancun();
            }
        });


    }

    private void clearData() {
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tv_huancun.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showVideoTcDialog() {
        new LDialog(mContext, R.layout.update_userinf)
                .with()
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // Each option stores its level (tv_lc as 1, tv_gq as 2, tv_cq as 3), shows
                        // the label initLogic uses for that level and closes the dialog.
                        switch (view.getId()) {
                            case R.id.tv_lc:
                                Storage.saveVideoTc(1);
                                tv_qxd.setText("流畅");
                                dialog.dismiss();
                                break;
                            case R.id.tv_gq:
                                Storage.saveVideoTc(2);
                                tv_qxd.setText("标清");
                                dialog.dismiss();
                                break;
                            case R.id.tv_cq:
                                Storage.saveVideoTc(3);
                                tv_qxd.setText("高清");
                                dialog.dismiss();
                                break;

                        }

                    }
                }, R.id.tv_lc, R.id.tv_gq, R.id.tv_cq)
                .show();

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, and the annotated fields stay null until this call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every destroy, whether or not any setting changed.
        EventBus.getDefault().post(new EventCenter<>(13));
    }

    public void clerhuancun() {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, "确定要清空缓存吗？") // 第一个为TextView控件ID，第二个为文字内容
                .setCancelBtn(R.id.tv_cancel) // 点击这个按钮，对话框会消失
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                Objects.requireNonNull(DownLoadSettingActivity.this);
                                // The cache is cleared first and then measured again, so the label
                                // shows the size left after clearing rather than the old figure.
                                CleanDataUtils.clearAllCache(DownLoadSettingActivity.this);
                                Objects.requireNonNull(DownLoadSettingActivity.this);
                                String totalCacheSize = CleanDataUtils.getTotalCacheSize(DownLoadSettingActivity.this);
                                tv_huancun.setText(totalCacheSize);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }
}
