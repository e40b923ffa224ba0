/*
 * Shows the current user's profile on one screen and lets them edit it, change their avatar and
 * ask the server to activate the account. getUserInfo fetches the profile through MyApplication
 * and copies it into the bound views. Row taps pass through onClick to showDialog as a code
 * string: nickname, name, address, sex and birthday are edited in place and posted by submit,
 * while school, email, phone and password open other activities. A successful save reloads the
 * profile, and onResume reloads it too once the first load has been made. Avatar changes go
 * openImg → camera or gallery → onActivityResult → Tiny compression → upload → updatehead.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.liys.dialoglib.LDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.PickerViewUtil;
import com.brabenia.app.util.TimeListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.brabenia.app.util.Utils;
import com.brabenia.app.util.XingCeXjPop;
import com.brabenia.app.util.GlideEngine;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActivity {

    /**
     * Read from the launch extras in getBundleExtras; when true, nickname and real-name saves add
     * "mtype"="1" to the request.
     */
    boolean islogin;

    @BindView(R.id.ll_shouji)
    LinearLayout mLlShouji;
    @BindView(R.id.ll_youxiang)
    LinearLayout mLlYouxiang;
    @BindView(R.id.ll_zhanghao)
    LinearLayout mLlZhanghao;
    @BindView(R.id.ll_mima)
    LinearLayout mLlMima;
    @BindView(R.id.zh)
    TextView mZh;
    @BindView(R.id.tv_mm)
    TextView mTvMm;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_yuanxiao)
    LinearLayout mLlYuanxiao;
    @BindView(R.id.ll_zhuanye)
    LinearLayout mLlZhuanye;
    @BindView(R.id.ll_xuehao)
    LinearLayout mLlXuehao;
    @BindView(R.id.ll_xingming)
    LinearLayout mLlXingming;
    @BindView(R.id.iv_avater)
    ImageView iv_avater;
    @BindView(R.id.mtv_yx)
    TextView mMtvYx;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_zy)
    TextView mTvZy;
    @BindView(R.id.tv_yx)
    TextView mTvXx;
    @BindView(R.id.tv_xh)
    TextView mTvXh;
    @BindView(R.id.tv_sj)
    TextView mTvSj;
    @BindView(R.id.tv_sr)
    TextView mTvSr;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.ll_xingbie)
    LinearLayout mLlXingbie;
    @BindView(R.id.ll_nicheng)
    LinearLayout mLlNicheng;
    @BindView(R.id.ll_zhuzhi)
    LinearLayout mLlZhuzhi;
    @BindView(R.id.ll_shengri)
    LinearLayout mLlShengri;
    @BindView(R.id.ll_rxcj)
    LinearLayout ll_rxcj;
    @BindView(R.id.ll_touxiang)
    LinearLayout mLlTouxiang;

    @BindView(R.id.tv_wcj)
    TextView tv_wcj;
    @BindView(R.id.tv_jihuo)
    TextView tv_jihuo;
    /**
     * Last profile delivered to getUserInfo's callback; null until the first callback, and
     * showDialog refuses to open any editor while it is null.
     */
    UserInfoModel model;
    /**
     * Set only after initLogic has started the first load; onResume reloads the profile only when
     * it is true, so coming back from the edit screens refreshes the shown data.
     */
    boolean isGetData= false;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);

    }

    @Override
    protected void initLogic() {
        setTitle("个人资料");

        // Tapping the round avatar image starts the camera/gallery flow in openImg.
        iv_avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImg();
            }
        });



        getUserInfo();
        isGetData= true;

    }

    /**
     * Treats the account as complete only when real name, username, phone and email are all
     * non-null and non-empty; for example an email of "" makes it return false even if the other
     * three are filled. getUserInfo restyles the activation button only when this returns true.
     */
    public boolean isJihuo(UserInfoModel model){

        if (model.getTruename()!=null&&!model.getTruename().equals("")
                &&model.getUsername()!=null&&!model.getUsername().equals("")
                &&model.getPhone()!=null&&!model.getPhone().equals("")
                &&model.getEmail()!=null&&!model.getEmail().equals("")
                )
        {

            return true;
        }
        return false;

    }

    /**
     * Each callback replaces model with what MyApplication returns; if that is null, no view is
     * touched and the screen keeps its previous values.
     */
    private void getUserInfo() {

        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel mode) {
                model= mode;
                if (model!=null){
                    // An empty face-picture value shows "未采集" (not collected); any other value
                    // shows "已采集".
                    if (StringUtil.isEmpty(model.getFacepic())){
                        tv_wcj.setText("未采集");
                    }
                    else {

                        tv_wcj.setText("已采集");
                    }
                    //头像
                    GlideUtils.yuanxing(model.getUserthumbhead(), iv_avater, R.mipmap.img_default_avatar_circle);

                    // Every text field below maps a null getter result to "" so setText never
                    // receives null.
                    mTvNickname.setText(model.getUsername()==null?"":model.getUsername());//昵称
                    mTvName.setText(model.getTruename()==null?"":model.getTruename());//姓名
                    String ySex= "";
                    // The sex code maps 0 to male and 1 to female, and any other value to "保密";
                    // updateSexDialgo submits "0", "1" or "2" to match this mapping.
                    if (model.getUsersex()==0){

                        ySex="男";
                    }else if (model.getUsersex()==1){

                        ySex="女";
                    }
                    else {

                        ySex="保密";
                    }
                    //性别
                    mTvSex.setText(ySex);

                    mTvSr.setText(model.getUserbirth()==null?"":model.getUserbirth());//生日
                    mTvXx.setText(model.getOname()==null?"":model.getOname());//院校
                    mTvZy.setText(model.getProfessionalcode()==null?"":model.getProfessionalcode());//专业
                    mZh.setText(model.getUseraccount()==null?"":model.getUseraccount());//账号
                    mTvAddress.setText(model.getUseradddress()==null?"":model.getUseradddress());//住址
                    mTvMm.setText(model.getPassword()==null?"":model.getPassword());//密码
                    mMtvYx.setText(model.getEmail()==null?"":model.getEmail());//邮箱
                    mTvXh.setText(model.getBindcode()==null?"":model.getBindcode());//绑定码
                    mTvSj.setText(model.getPhone()==null?"":model.getPhone());//手机号

                    // When the profile is incomplete, the activation button's text and background
                    // are left as they were, from the layout or an earlier load.
                    if (isJihuo(model)){
                        tv_jihuo.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                        tv_jihuo.setTextColor(Color.parseColor("#ffffff"));

                        // An isenable value of 0 shows a blue "激活" button; any other value shows a
                        // grey "已激活" label.
                        if (model.getIsenable()==0){

                            tv_jihuo.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_jihuo.setTextColor(Color.parseColor("#ffffff"));
                            tv_jihuo.setText("激活");
                        }
                        else {
                            tv_jihuo.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_jihuo.setTextColor(Color.parseColor("#ffffff"));
                            tv_jihuo.setText("已激活");
                        }
                    }
                }
            }
        });

    }


    /**
     * Routes one code per editable row: "1" nickname, "2" real name, "3" sex chooser, "4" birthday
     * picker, "5" address, "6" school/major/number screen, "7" email screen, "8" phone screen, "9"
     * password screen. Unknown codes do nothing, and every code is refused with a toast while
     * model is still null.
     */
    public void showDialog(final String type) {
        if (model == null) {
            toast("用户信息获取失败,请重新再试!");
            return;
        }
        switch (type) {
            case "1":
                updateInfo("修改昵称", type, model.getUsername());
                break;
            case "2":
                updateInfo("修改姓名", type, model.getTruename());
                break;
            case "3":
                updateSexDialgo();
                break;
            case "4":
                //底部弹窗生日
                PickerViewUtil.initTimePicker1(mContext, mTvSr, new TimeListener() {
                    @Override
                    public void showData(String time) {
                        if (Utils.isFastClick()) {
                            submit("4", time, null);
                        }
                    }
                });
                break;
            case "5":
                //弹窗输入详细地址
                updateInfo("修改住址", type, model.getUseradddress());
                break;
            case "6":
                //跳转修改学校、专业、学号
                toActivity(UpdateYxZyGrzlActivity2.class);
                break;
            case "7":
                //修改邮箱
                toActivity(UpdateEmailActivity.class);
                break;
            case "8":
                toActivity(UpdatePhoneActivity.class);
                break;
            case "9":
                startActivity(UpPasswordActivity.class);
                break;
            default:
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isGetData){
            getUserInfo();
        }
    }

    /**
     * Opens an edit dialog filled with the current value, shown as "" when null. Confirm passes
     * the dialog to submit, which closes it only after the server reports success, so on failure
     * the dialog stays open with the typed text. Both buttons hide the soft keyboard.
     */
    private void updateInfo(final String title, final String type, String text) {
        if (text == null) text = "";
        final String txt = text;
        new LDialog(mContext, R.layout.update_userinfo).with().setText(R.id.tv_title, title).setText(R.id.et_content, txt).setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        dialogHideSoftkeyBoard(dialog);
                        dialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        EditText et_content = (EditText) dialog.getView(R.id.et_content);
                        // The check compares the title text, so only the address dialog lets an
                        // empty value through, which allows an address to be cleared; the other
                        // fields toast and keep the dialog open.
                        if (!title.equals("修改住址")) {
                            if (et_content.getText().toString().equals("")) {
                                toast("请输入修改内容");
                                return;
                            }
                        }
                        submit(type, et_content.getText().toString(), dialog);
                        dialogHideSoftkeyBoard(dialog);
                        break;
                }
            }
        }, R.id.tv_cancel, R.id.tv_confirm, R.id.et_content).show();
    }


    /**
     * @param type     类型 1 换昵称 2 换姓名 3换性别 4换生日 5换住址 8 换手机号 10 提交文件地址
     * @param submit   内容
     * @param lDialog  提交成功后关闭的弹窗，可为空
     */
    private void submit(final String type, final String submit, final LDialog lDialog) {

        // Turns the screen's own code into the server's "type" field plus one named value: "1"→5
        // username, "2"→6 truename, "3"/"4"/"5"→8 with usersex, userbirth or useradddress, "8"→3
        // phone, "10"→10 fileurl. For example submit("3","1",dialog) posts {type:"8",
        // usersex:"1"}. A code outside this list posts an empty map.
        HashMap<String, Object> map = new HashMap<>();
        switch (type) {
            case "1":
                //修改昵称
                map.put("type", "5");
                if (islogin) {
                    map.put("mtype", "1");
                }
                map.put("username", submit);
                break;
            case "2":
                map.put("type", "6");
                if (islogin) {
                    map.put("mtype", "1");
                }
                map.put("truename", submit);
                break;
            case "3":
                map.put("type", "8");
                map.put("usersex", submit);
                break;
            case "4":
                map.put("type", "8");
                map.put("userbirth", submit);
                break;
            case "5":
                //修改住址
                map.put("type", "8");
                map.put("useradddress", submit);
                break;

            case "8":
                //修改手机号
                map.put("type", "3");
                map.put("phone", submit);
                break;
            case "10":

                map.put("type", "10");
                map.put("fileurl", submit);
                break;
        }

        // On success the profile is reloaded so every field reflects the server, the server's
        // message is toasted, and any dialog passed in is dismissed; a failure only toasts,
        // leaving the dialog open.
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                getUserInfo();
                toast(msg);
                if (lDialog != null) {
                    lDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }


    /**
     * Each of the three options closes the dialog before submitting, so the chooser disappears
     * even when the save is skipped by isFastClick or fails; the codes "0", "1" and "2" are the
     * same values getUserInfo reads back.
     */
    public void updateSexDialgo() {
        new LDialog(mContext, R.layout.update_sex).with().setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_0:
                        //男
                        dialog.dismiss();
                        if (Utils.isFastClick()) {
                            submit("3", "0", dialog);
                        }
                        break;
                    case R.id.tv_1:
                        //女
                        dialog.dismiss();
                        if (Utils.isFastClick()) {
                            submit("3", "1", dialog);
                        }
                        break;
                    case R.id.tv_2:
                        //保密
                        dialog.dismiss();
                        if (Utils.isFastClick()) {
                            submit("3", "2", dialog);
                        }
                        break;
                }
            }
        }, R.id.tv_0, R.id.tv_1, R.id.tv_2).show();

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event 31 carries a string that is saved through submit as code "10" (the fileurl field),
        // only when Utils.isFastClick allows it.
        if (eventCenter.getEventCode() == 31) {
            String id = (String) eventCenter.getData();
            if (Utils.isFastClick()) {
                submit("10", id, null);
            }
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getBoolean returns false when the key is absent, so a launch without "islogin"
        // sends no "mtype" field.
        islogin = extras.getBoolean("islogin");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields stay null until this call runs.
        ButterKnife.bind(this);
    }

    /**
     * School, student number and major rows all open the same screen through code "6"; the
     * activation button calls jihuo instead of showDialog.
     */
    @OnClick({R.id.tv_jihuo,R.id.ll_xingming, R.id.ll_shouji, R.id.ll_youxiang, R.id.ll_mima, R.id.ll_yuanxiao, R.id.ll_xuehao, R.id.ll_zhuanye, R.id.ll_xingbie, R.id.ll_nicheng, R.id.ll_zhuzhi, R.id.ll_shengri, R.id.ll_touxiang, R.id.ll_zhanghao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jihuo:

                jihuo();
                break;
            case R.id.ll_xingming:
                showDialog("2");
                break;
            case R.id.ll_shouji:
                showDialog("8");
                break;
            case R.id.ll_youxiang:
                showDialog("7");
                break;
            case R.id.ll_mima:
                showDialog("9");
                break;
            case R.id.ll_yuanxiao:
            case R.id.ll_xuehao:
            case R.id.ll_zhuanye:
                showDialog("6");
                break;
            case R.id.ll_xingbie:
                showDialog("3");
                break;
            case R.id.ll_nicheng:
                showDialog("1");
                break;
            case R.id.ll_zhuzhi:
                showDialog("5");
                break;
            case R.id.ll_shengri:
                showDialog("4");
                break;
        }
    }

    /**
     * Sends only type "9" to the same save endpoint; on success it toasts and reloads the profile,
     * so the button turns into "已激活" if the server now reports a non-zero isenable.
     */
    private void jihuo()  {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "9");

        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                getUserInfo();

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }



    // 1相机 其他图库
    public void openImg() {
        //底部弹窗选择拍照或图库
        XingCeXjPop xingCeXjPop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                // Type 1 from the bottom popup means camera and any other value means gallery.
                // Both branches first show an explanation dialog; only on accept are the listed
                // permissions requested, and a refused explanation or a denied permission ends in
                // a toast with nothing opened.
                if (type == 1) {
                    //相机
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？",
                            new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... permissions) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permission) {
                                            // The photo result arrives in onActivityResult, which
                                            // accepts request code 1 as well as CHOOSE_REQUEST
                                            // and, when no picker selection is present, reads the
                                            // path from CameraUtils.getCurrentPhotoPath.
                                            CameraUtils.dispatchTakePictureIntent(UserInfoActivity.this, false);
                                        }

                                        @Override
                                        public void permissionDenied(String[] permission) {
                                            ToastUtil.toast("请授予相关权限");
                                        }
                                    }, permissions);
                                }

                                @Override
                                public void dismis() {

                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, android.Manifest.permission.CAMERA);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？",
                            new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... permissions) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permission) {
                                            // Opens a single-image gallery with a 1:1 crop and
                                            // compression off, since onActivityResult compresses
                                            // the file with Tiny afterwards; the result comes back
                                            // under PictureConfig.CHOOSE_REQUEST.
                                            PictureSelector
                                                    .create(UserInfoActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .maxSelectNum(1)
                                                    .isCamera(false)//是否显示拍照按钮 是否在选择图片的时候显示拍照按钮。
                                                    .enableCrop(true)// 是否裁剪
                                                    .compress(false)// 是否压缩
                                                    .freeStyleCropEnabled(true)
                                                    .withAspectRatio(1, 1)// 裁剪比例
                                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                                    .circleDimmedLayer(false)
                                                    .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false 是否显示裁剪边框，默认true。
                                                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                                    .rotateEnabled(true) // 裁剪是否可旋转图片
                                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }

                                        @Override
                                        public void permissionDenied(String[] permission) {
                                            ToastUtil.toast("请打开读写权限");
                                        }
                                    }, permissions);
                                }

                                @Override
                                public void dismis() {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        xingCeXjPop.setPopupGravity(Gravity.BOTTOM);
        xingCeXjPop.showPopupWindow();
    }


    /**
     * Holds the compressed image paths for the current upload; it is cleared at the start of each
     * accepted result so earlier picks are not re-sent.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so no loading indicator is shown
        // for them.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 1)) {
            showLoading("文件处理中...");
            List<LocalMedia> selectList;
            selectList = PictureSelector.obtainMultipleResult(data);
            String[] paths = null;
            mImageList.clear();
            // A picker result with a crop uses the cropped file, otherwise the original path; a
            // null or empty selection is taken as a camera shot.
            if (selectList != null && selectList.size() != 0) {
                paths = new String[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isCut()) {
                        paths[i] = selectList.get(i).getCutPath();
                    } else {
                        paths[i] = selectList.get(i).getPath();
                    }
                }
            } else {
                //拍照
                paths = new String[1];
                paths[0] = CameraUtils.getCurrentPhotoPath();
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Compression runs asynchronously with default options, and the callback gets output
            // files in the same order as paths.
            Tiny.getInstance().source(paths).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                    if (isSuccess) {
                        // Each output becomes an ImageModel with its index as the first argument;
                        // the upload list is then built from each model's getShow_img value.
                        for (int i = 0; i < outfile.length; i++) {
                            mImageList.add(new ImageModel(i, outfile[i], 1));
                        }
                        List<File> mFiles = new ArrayList<>();
                        for (int i = 0; i < mImageList.size(); i++) {
                            mFiles.add(new File(mImageList.get(i).getShow_img() + ""));
                        }
                        // The compression indicator is closed before the upload, which shows its
                        // own "上传中..." text.
                        dismissLoading();
                        ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), mFiles, new ResultListener() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                //得到返回数据
                                List<String> list = FastJsonUtil.getList(data, String.class);
                                // Only the first returned URL is used; a missing list, an empty
                                // list or an empty first URL toasts "图片获取失败" and leaves the avatar
                                // unchanged.
                                if (list == null || list.size() == 0) {
                                    toast("图片获取失败");
                                    return;
                                }
                                String url = list.get(0);
                                if (url == null || url.equals("")){
                                    toast("图片获取失败");
                                    return;
                                }
                                HashMap<String, Object> map = new HashMap<>();
                                // The same uploaded URL is sent as both the full-size and the
                                // thumbnail avatar.
                                map.put("headurl", url);
                                map.put("headurlthumb", url);
                                ApiClient.requestNetPost(mContext, AppConfig.updatehead,  "", map, new ResultListener() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        toast(msg);
                                        // After the server accepts the new avatar, only the image
                                        // view is redrawn from the URL; the rest of the profile is
                                        // not reloaded here.
                                        GlideUtils.yuanxing(url,iv_avater,R.mipmap.img_default_avatar_circle);
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String msg) {
                                toast(msg);
                            }
                        });
                    } else {
                        // On compression failure the loading indicator is closed and nothing is
                        // uploaded.
                        dismissLoading();
                        toast("图片压缩出错");
                    }
                }
            });
        }
    }

}
