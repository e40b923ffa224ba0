/*
 * Lets the user see and upload a face photo for the cid taken from the launch extras. On start it
 * asks the server for the stored photo and its review status and shows them. The button opens a
 * consent dialog, requests camera and storage permissions, and then opens HomeActivity with the
 * iscj and iskc flags set. When an event with code 31 arrives, its data is taken as a file URL;
 * sbmitImg saves it under the same cid and reloads the info so the screen shows the new state.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.face.HomeActivity;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.MyDialogUtil;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class XueFenKeFaseActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /**
     * Key sent with every request in this screen; it is read from the cid extra in
     * getBundleExtras.
     */
    String cid;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xue_fen_ke_fase);
    }

    @Override
    protected void initLogic() {
        setTitle("人脸上传");
        getFaseInfo();
        // The button is made visible in every state, so an upload can start whether there is no
        // photo yet, the photo passed review, or it did not.
        tvBtn.setOnClickListener(v -> {
            MyDialogUtil.dialog(mContext, "人像认证上传照片，需要相机和文件读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                @Override
                public void isOk(String... permision) {
                    // The permissions requested are whatever the dialog passes to isOk. Declining
                    // the dialog or any permission only shows a toast and opens nothing.
                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("iscj", true);
                            bundle.putBoolean("iskc", true);
                            toActivity(HomeActivity.class, bundle);
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, permision);
                }

                @Override
                public void dismis() {
                    ToastUtil.toast("请授予相关权限");
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    /**
     * Fetches facecollect (the photo URL) and facestatus for cid. An empty URL hides the photo
     * area with INVISIBLE and shows the upload prompt. Otherwise the area is shown, a status of
     * "0" gives the approved text and any other value gives the not-approved text. The round image
     * load runs in both cases.
     */
    private void getFaseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        AppConfig.getfacecollect(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                String faceimgUrl = FastJsonUtil.getString(result, "facecollect");
                String genxinstatus = FastJsonUtil.getString(result, "facestatus");
                if (StringUtil.isEmpty(faceimgUrl)) {
                    ll_layout.setVisibility(View.INVISIBLE);
                    tvZt.setText("请上传人像照片");
                    tvZt.setTextColor(Color.parseColor("#333333"));
                    tvBtn.setVisibility(View.VISIBLE);
                } else {
                    ll_layout.setVisibility(View.VISIBLE);
                    if (genxinstatus.equals("0")) {//审核通过
                        tvZt.setText("状态：审核通过");
                        tvZt.setTextColor(Color.parseColor("#4CAF50"));
                        tvBtn.setVisibility(View.VISIBLE);
                    } else {
                        tvZt.setText("状态：审核未通过");
                        tvZt.setTextColor(Color.parseColor("#F44336"));
                        tvBtn.setVisibility(View.VISIBLE);
                    }
                }
                GlideUtils.yuanxing(faceimgUrl, ivImg, -1);
            }

            @Override
            public void onFailure(String s) {
                toast(s);
            }
        });
    }

    /**
     * Saves fileurl under cid and, on success, calls getFaseInfo again so the status and photo
     * reflect the new upload; a failure only shows the message.
     */
    public void sbmitImg(String fileurl) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("fileurl", fileurl);
        AppConfig.savefacecollect(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                getFaseInfo();
            }

            @Override
            public void onFailure(String s) {
                toast(s);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only event code 31 is handled, and its data must be a String because it is cast before
        // being passed on as the file URL.
        if (eventCenter.getEventCode() == 31) {
            sbmitImg((String) eventCenter.getData());
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("cid");
    }
}
