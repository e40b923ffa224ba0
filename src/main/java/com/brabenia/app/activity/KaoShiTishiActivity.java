/*
 * Shows an exam's rules and details, taken from the launching Intent's extras, and then drives the
 * user into the exam. The user must tick the agreement image and grant camera and storage
 * permissions before submit() asks the server to verify the exam. A verified exam goes through
 * toKaoshi(), which joins the exam and starts ZuoTiActivity; other answers send the user to
 * HomeActivity for face capture. Face results come back as events: code 28 sends a face URL
 * through openSj(), which may open the exam via qkaoshi(), and code 31 saves a face image for the
 * course. The isks flag, set by qkaoshi() and cleared when a join ends, keeps openSj() from
 * starting a second join.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.db.MyDBUtils;
import com.brabenia.app.face.HomeActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.Utils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

/**
 * Relies on BaseActivity for mContext, toast() and toActivity(), none of which are declared here.
 */
public class KaoShiTishiActivity extends BaseActivity {

    /**
     * Filled by KaoShiTishiActivity_ViewBinding from activity_kao_shi_tishi; until
     * ButterKnife.bind runs they are null.
     */
    @BindView(R.id.tv_ksmc)
    TextView tvKsmc;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_dtsc)
    TextView tvDtsc;
    @BindView(R.id.tv_qpcs)
    TextView tv_qpcs;
    @BindView(R.id.tv_tjgz)
    TextView tv_tjgz;
    @BindView(R.id.tv_zpgz)
    TextView tv_zpgz;
    @BindView(R.id.tv_qpgz)
    TextView tv_qpgz;
    @BindView(R.id.tv_bhtm)
    TextView tvBhtm;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_select)
    ImageView iv_select;

    String sjmc;//试卷名称
    /**
     * Read only to be passed unchanged to ZuoTiActivity under the key isBdh.
     */
    boolean isBdh;
    String kssj;//开始时间
    String dtsj;//考试时长
    String bhtm;//包含题目
    String eid;//试卷id
    String seid;//重考seid
    String qpcs;//切屏次数
    String cid;//课程cid
    String zpjpjg;//自拍间隔时间
    String qpjg;//切屏间隔时间
    String zdtj;//最短答题时间（分钟）

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kao_shi_tishi);
    }

    @Override
    protected void initLogic() {
        setTitle("考试声明");
        // Rule texts splice the raw extras in; a missing extra shows as the text null, because
        // Java string concatenation renders null that way.
        tv_tjgz.setText("4、考试限时提交：答题时长未达到" + zdtj + "分钟不允许提交");
        // The same zpjpjg value is used as both the photo interval and the screenshot interval.
        tv_zpgz.setText("3、考试抓拍以及屏幕截屏：对已开启摄像头的学生进行随机拍照，每隔" + zpjpjg + "分钟抓拍一次；对已授权共享屏幕的学生进行截屏，每" + zpjpjg + "分钟上传一次屏幕截屏图片");
        tv_qpgz.setText("2、切屏规则：本次考试允许切屏" + qpcs + "，单次切屏时长未超过" + qpjg + "秒不计入切屏次数；");
        tvKsmc.setText(sjmc);
        // The field itself is overwritten without the label, so any later read sees the bare time;
        // kssj, dtsj and bhtm must be non-null here or replace throws.
        kssj = kssj.replace("开始时间", "");
        tvKssj.setText(kssj);
        tvDtsc.setText(dtsj.replace("答题时间:", ""));
        // Drops every zero-count question-type segment, e.g. "单选题5道，多选题0道，判断题3道，" becomes
        // "单选题5道，判断题3道，".
        bhtm = bhtm.replace("多选题0道，", "").replace("简答题0道，", "").replace("单选题0道，", "").replace("判断题0道，", "").replace("填空题0道，", "");
        // Swaps the last character for a full stop, so the example ends as "单选题5道，判断题3道。"; an
        // empty string here would make substring throw.
        bhtm = bhtm.substring(0, bhtm.length() - 1) + "。";
        tvBhtm.setText(bhtm);
        tv_qpcs.setText("允许切屏次数：" + qpcs);
        // The image tag holds the agreement state: "0" means not agreed and any other value means
        // agreed, and each tap flips it along with the icon.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_select.getTag().equals("0")) {
                    iv_select.setImageResource(R.mipmap.ic_xz);
                    iv_select.setTag("1");
                } else {
                    iv_select.setImageResource(R.mipmap.ic_wxz);
                    iv_select.setTag("0");
                }
            }
        });
        // Permissions are asked for first, and the agreement tick is checked only after they are
        // granted, so an unticked user still sees the permission prompts.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The three permissions listed at the end reach isOk as permissionList and are
                // forwarded unchanged to PermissionsUtil; dismissing the dialog only shows the
                // permission toast.
                MyDialogUtil.dialog(mContext, "人像认证需要相机和文件读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                    @Override
                    public void isOk(String... permissionList) {
                        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permissions) {
                                if (iv_select.getTag().equals("0")) {
                                    toast("请先仔细阅读并同意以上协议");
                                } else {
                                    submit();
                                }
                            }

                            @Override
                            public void permissionDenied(String[] permissions) {
                                ToastUtil.toast("请授予相关权限");
                            }
                        }, permissionList);
                    }

                    @Override
                    public void dismis() {
                        ToastUtil.toast("请授予相关权限");
                    }

                }, Manifest.permission.CAMERA,  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


            }
        });
    }

    /**
     * Chooses the endpoint by seid: a non-empty seid posts eid and seid to againExamVerification,
     * otherwise only eid goes to examVerification.
     */
    private void submit() {
        HashMap<String, Object> map = new HashMap<>();
        String url = AppConfig.examVerification;
        if (!StringUtil.isEmpty(seid)) {
            url = AppConfig.againExamVerification;
            map.put("eid", eid);
            map.put("seid", seid);
        } else {
            url = AppConfig.examVerification;
            map.put("eid", eid);
        }
        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Only these two exact messages open the exam; any other message falls through to
                // the step field of data.
                if (msg.equals("验证通过，可以打开试卷") || msg.equals("无须验证")) {
                    // toKaoshi runs only when Utils.isFastClick() returns true; otherwise nothing
                    // further happens after the toast.
                    if (Utils.isFastClick()) {
                        toKaoshi();
                    }
                } else {
                    // Step "1" opens HomeActivity with iscj true at once, step "2" asks for
                    // permissions first and passes iscj false, and any other value only toasts.
                    String step = FastJsonUtil.getString(data, "step");
                    if ("1".equals(step)) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("iscj", true);
                        toActivity(HomeActivity.class, bundle);
                    } else if ("2".equals(step)) {
                        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permissions) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("iscj", false);
                                toActivity(HomeActivity.class, bundle);
                            }

                            @Override
                            public void permissionDenied(String[] permissions) {
                                ToastUtil.toast("请授予相关权限");
                            }
                        }, Manifest.permission.CAMERA,  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        toast("未知状态");
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Posts eid to joinquiz; whether the response carries a seid decides how ZuoTiActivity is
     * opened.
     */
    private void toKaoshi() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        ApiClient.requestNetPost(mContext, AppConfig.joinquiz, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // This local seid shadows the field, so the retake seid stored in the activity is
                // left unchanged.
                String seid = FastJsonUtil.getString(data, "seid");
                String authcode = FastJsonUtil.getString(data, "authcode");
                // If getString returns null, the appended empty string turns timestamp into the
                // text null.
                String timestamp = FastJsonUtil.getString(data, "timestamp") + "";
                // eid must be a decimal integer string, otherwise parseInt throws
                // NumberFormatException inside this callback.
                MyDBUtils.delete(Integer.parseInt(eid));
                // Both branches pass eid, title, isBdh and ztType 1; they differ only in sending
                // authcode and timestamp instead of seid.
                if (seid == null || seid.equals("")) {//没有seid时用authcode和timestamp进入

                    Bundle bundle = new Bundle();
                    bundle.putString("eid", eid);
                    bundle.putString("authcode", authcode);
                    bundle.putString("timestamp", timestamp + "");
                    bundle.putString("title", sjmc);
                    bundle.putBoolean("isBdh", isBdh);
                    bundle.putInt("ztType", 1);
                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                    isks = false;
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("eid", eid);
                    bundle.putString("seid", seid);
                    bundle.putString("title", sjmc);
                    bundle.putBoolean("isBdh", isBdh);
                    bundle.putInt("ztType", 1);
                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                    isks = false;
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
                // Clearing isks on failure lets a later face result from openSj start another
                // join.
                isks = false;

            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Codes 28 and 31 are checked independently and any other code is ignored; the event data
        // must be a String or the cast throws.
        if (eventCenter.getEventCode() == 28) {
            String url = (String) eventCenter.getData();
            if (Utils.isFastClick()) {
                openSj(url);
            }
        }
        if (eventCenter.getEventCode() == 31) {
            String imgUrl = (String) eventCenter.getData();
            if (Utils.isFastClick()) {
                submit(imgUrl);
            }
        }

    }

    /**
     * Posts cid and fileurl through AppConfig.savefacecollect; the result is only toasted and
     * nothing navigates.
     */
    private void submit(String imgUrl) {
        HashMap map = new HashMap<>();
        map.put("cid", cid);
        map.put("fileurl", imgUrl);
        AppConfig.savefacecollect(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("保存成功！");
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Uses againSaveFacecollectAuth with seid when seid is non-empty, otherwise
     * saveFacecollectAuth; eid and faceurl are sent in both cases.
     */
    private void openSj(String faceurl) {
        HashMap<String, Object> map = new HashMap<>();
        String url = AppConfig.saveFacecollectAuth;
        if (!StringUtil.isEmpty(seid)) {
            url = AppConfig.againSaveFacecollectAuth;
            map.put("seid", seid);
        } else {
            url = AppConfig.saveFacecollectAuth;
        }
        map.put("eid", eid);
        map.put("faceurl", faceurl);
        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg + "为您打开试卷");
                int face_status = FastJsonUtil.getInt(data, "face_status");
                // Status 0 opens the exam unless a join started by qkaoshi is still in flight,
                // status 1 shows the captured face, and any other value ends after the toast.
                if (face_status == 0) {
                    if (!isks) {
                        qkaoshi();
                    }
                } else if (face_status == 1) {
                    // Closing the dialog sends the user back to HomeActivity with iscj false after
                    // the permission check, while tv_cxsc calls toKaoshi directly without setting
                    // isks.
                    LDialog dialog = new LDialog(mContext, R.layout.dialog_rxcj_view1);
                    ImageView iv_img = (ImageView) dialog.with().getView(R.id.iv_img);
                    GlideUtils.yuanjiao(faceurl, iv_img, 999);
                    dialog.with().setCancelBtn(R.id.iv_guanbi).setOnClickListener(new LDialog.DialogOnClickListener() {
                        @Override
                        public void onClick(View view, LDialog clickedDialog) {
                            switch (view.getId()) {
                                case R.id.iv_guanbi:
                                    dialog.dismiss();

                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("iscj", false);
                                            toActivity(HomeActivity.class, bundle);
                                        }

                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                            ToastUtil.toast("请授予相关权限");
                                        }
                                    }, Manifest.permission.CAMERA,  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                    break;
                                case R.id.tv_cxsc:
                                    if (Utils.isFastClick()) {
                                        toKaoshi();
                                    }
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }, R.id.tv_cxsc, R.id.iv_guanbi).show();


                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * True only from qkaoshi() until toKaoshi's success or failure callback clears it.
     */
    boolean isks = false;

    /**
     * Sets isks before joining so that repeated face results cannot start overlapping joins
     * through openSj.
     */
    public void qkaoshi() {
        isks = true;
        toKaoshi();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        sjmc = extras.getString("sjmc");
        isBdh = extras.getBoolean("isBdh");
        kssj = extras.getString("kssj");
        dtsj = extras.getString("dtsj");
        bhtm = extras.getString("bhtm");
        eid = extras.getString("eid");
        seid = extras.getString("seid");
        qpcs = extras.getString("qpcs");
        cid = extras.getString("cid");
        zpjpjg = extras.getString("zpjpjg");
        qpjg = extras.getString("qpjg");
        zdtj = extras.getString("zdtj");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are bound only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
