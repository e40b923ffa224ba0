package com.brabenia.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.liys.dialoglib.LDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.srt.SubtitlesDataCoding;
import com.brabenia.app.srt.SubtitlesModel;
import com.brabenia.app.util.DownloadUtil;
import com.brabenia.app.util.LandLayoutVideo;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.Utils;
import com.brabenia.app.util.XingCeXjPop;
import com.brabenia.app.view.dialog.CommonDialog;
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

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity extends BaseActivity {
    private boolean isTransition;
    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;
    XuexiInfoModel model;      //视频的信息model
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    int cid = 0;
    List<SubtitlesModel> mSrtList = new ArrayList<>();
    CommonDialog commonDialog = null;
    LDialog dialog;

    /**
     * Ids go into the bundle as strings. ztType 1 is passed as an int, so the exam screen must
     * read each extra with the matching type.
     */
    public void toKaoshi(int examId) {
        Bundle bundle = new Bundle();
        bundle.putString("eid", examId + "");
        bundle.putString("title", "考试");
        bundle.putString("cid", cid + "");
        bundle.putInt("ztType", 1);
        mContext.startActivity(new Intent(mContext, ExamPageActivity.class).putExtras(bundle));
    }


    @Override
    public void onBackPressed() {
        // In fullscreen, Back only leaves fullscreen. The activity stays open and playback is not
        // released.
        if (mStandardGSYVideoPlayer.isIfCurrentIsFullscreen()) {
            GSYVideoManager.backFromWindowFull(this);
            return;
        }

        // The callback is cleared before releasing so that the player's callbacks do not fire into
        // this closing activity while the video is released.
        mStandardGSYVideoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // With a transition running on API 21+, the system back handling runs it in reverse.
        // Otherwise the finish is delayed by 500 ms and uses a fade instead.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    BjImageAdapter mBjImageAdapter;
    ArrayList<String> imglist;

    /**
     * 评论弹窗
     */
    public void plDialog(final int type, String name, final int pid) {
        View view = View.inflate(this, R.layout.dialog_pinglun, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        if (type == 1) {
            tv_name.setText("回复: " + name);
        } else {
            tv_name.setText("评论@" + name);
        }
        final EditText et_text = view.findViewById(R.id.et_text_te);
        et_text.setMovementMethod(ScrollingMovementMethod.getInstance());   //使TextView可滚动
        imglist = new ArrayList<>();
        mBjImageAdapter = new BjImageAdapter(imglist, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setAdapter(mBjImageAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        final CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center().setView(view)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.iv_guanbi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (commonDialog != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() is read from the dialog window, so this needs a focused
                    // view in the dialog when it is closed.
                    imm.hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        builder.setOnClickListener(R.id.iv_xc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(VideoPlayActivity.this.et_text) && imglist.size() == 0) {
                    toast("评论和图片至少填写一个");
                } else {
                    // A list holding a single empty entry counts as "no image". Empty entries are
                    // also skipped when building the img tags below.
                    if (imglist.size() == 1 && StringUtil.isEmpty(imglist.get(0))) {
                        toast("请至少选择一张图片");
                        return;
                    }
                    String txt = StringUtil.setZyHtml(et_text.getText().toString());
                    Log.e("html", txt);
                    String imgpath = "";
                    for (int i = 0; i < imglist.size(); i++) {
                        if (!imglist.get(i).equals("")) {
                            // Each non-empty URL becomes one img tag 100 px wide. For two URLs,
                            // imgpath holds two tags back to back.
                            imgpath = imgpath + "<img height=\"auto\" width=\"100\" src=\"" + imglist.get(i) + "\"></img>";
                        }
                    }
                    String html = "<p style='overflow-y: auto;'><p style=\"display: inline-block;word-break: break-word;\">" + txt + "</p><p>" + imgpath + " </p></p>";
                    // type 1 replies through pinglun. Any other type comments through pinglun3.
                    // Both send only when Utils.isFastClick() returns true, but the dialog is
                    // dismissed either way.
                    if (type == 1) {
                        if (Utils.isFastClick()) {
                            pinglun(pid, html);
                        }
                    } else if (Utils.isFastClick()) {
                        pinglun3(pid, html);
                    }
                    if (commonDialog != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    builder.dismiss();
                }
            }
        });
        commonDialog = builder.create();
        // The window type is set before show(), since the attributes apply when the window is
        // added.
        Window window = commonDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            window.setAttributes(params);
        }
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        commonDialog.show();
        // The keyboard is asked for 100 ms after show() so the dialog's EditText is attached and
        // can take focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow(VideoPlayActivity.this, et_text);
            }
        }, 100);
    }

    /**
     * 强制弹出软键盘
     *
     * @param activity 当前 Activity
     * @param editText 输入框
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state. If the keyboard is already showing, this call
        // hides it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void openImg() {
        XingCeXjPop pop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                // type 1 opens the camera and needs CAMERA as well as storage permissions. Any
                // other type opens the gallery with storage permissions only. Both paths crop to a
                // square and do not compress, because compression is done later in
                // onActivityResult.
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... s) {
                            // s carries the permissions passed to MyDialogUtil.dialog, so only the
                            // permissions listed for that branch are requested.
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    PictureSelector.create(VideoPlayActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .maxSelectNum(1)
                                            .isCamera(false)                            //是否显示拍照按钮
                                            .enableCrop(true)                           //是否裁剪
                                            .compress(false)                             //是否压缩
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)                      //比例
                                            .freeStyleCropEnabled(true)
                                            .circleDimmedLayer(false)                   //裁剪框是否为圆形
                                            .showCropFrame(true)
                                            .showCropGrid(false)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .selectionMode(PictureConfig.MULTIPLE)       //多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .forResult(188);//结果回调onActivityResult code
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请授予相关权限");//权限被拒绝
                                }
                            }, s);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }

                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... s) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    PictureSelector.create(VideoPlayActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(1)//图片最大选择数量
                                            .isCamera(false)                            //是否显示拍照按钮
                                            .enableCrop(true)                           //是否裁剪
                                            .compress(false)                             //是否压缩
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)                    //比例
                                            .freeStyleCropEnabled(true)
                                            .circleDimmedLayer(false)                   //裁剪框是否为圆形
                                            .showCropFrame(true)
                                            .showCropGrid(false)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .selectionMode(PictureConfig.MULTIPLE)       //多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .forResult(188);//结果回调onActivityResult code
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请打开读写权限");//权限被拒绝
                                }
                            }, s);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }

                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    /**
     * 上传回来的图片
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in both branches of openImg. The two values
        // must stay equal or picked images are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            showLoading("文件处理中...");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // mImageList holds only the current pick. imglist keeps growing across picks, so the
            // comment dialog collects every uploaded image until plDialog makes a new list.
            mImageList.clear();
            String[] pic = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                pic[i] = selectList.get(i).getPath();
            }
            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(pic)
                    .batchAsFile()
                    .withOptions(fileCompressOptions)
                    .batchCompress(new FileBatchCallback() {

                        @Override
                        public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                            if (isSuccess) {
                                for (int i = 0; i < outfile.length; i++) {
                                    // The index in the compressed batch becomes the ImageModel id,
                                    // so ids restart at 0 for every pick.
                                    mImageList.add(new ImageModel(i, outfile[i], 1));
                                }
                                List<File> mFileList = new ArrayList<>();
                                for (int i = 0; i < mImageList.size(); i++) {
                                    mFileList.add(new File(mImageList.get(i).getShow_img() + ""));
                                }
                                // The compression loading is closed before the upload starts,
                                // because the upload call shows its own "上传中..." loading.
                                dismissLoading();
                                ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), mFileList, new ResultListener() {
                                    @Override
                                    public void onSuccess(String t, String msg) {
                                        List<String> arrDrawable = FastJsonUtil.getList(t, String.class);
                                        List<String> keepAll = new ArrayList<>(arrDrawable);
                                        // Only a non-empty list of returned URLs changes imglist.
                                        // An empty response leaves the dialog's images as they
                                        // were.
                                        if (keepAll.size() != 0) {
                                            imglist.addAll(keepAll);
                                            // The adapter exists only after plDialog has run once.
                                            // Without that, URLs are still stored but no grid is
                                            // refreshed.
                                            if (mBjImageAdapter != null) {
                                                mBjImageAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });
                            } else {
                                toast("图片压缩出错");
                            }
                        }
                    });
        }
    }

    /**
     * Always false on this screen.
     */
    public boolean isTgTesk() {
        return false;
    }

    /**
     * 下载字幕文件
     *
     * @param url
     */
    public void downLoadSrtFile(String url) {
        // Subtitles stay hidden until a download succeeds. They are hidden again if the download
        // fails.
        mStandardGSYVideoPlayer.isZmShow(false);
        DownloadUtil.get().download(url, PictureFileUtils.getDiskCacheDir(mContext).toString(),
                System.currentTimeMillis() + ".SRT", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        Log.e("file path", "" + file.toString());
                        // Download callbacks are switched to the UI thread before the player view
                        // or mSrtList is touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStandardGSYVideoPlayer.isZmShow(true);
                                String filePath = file.toString();//这里的filepath就是你得到的下载后的srt文件路径
                                List<SubtitlesModel> subtitlesModelArrayList = new ArrayList<>();
                                subtitlesModelArrayList.clear();
                                ArrayList<SubtitlesModel> arrDrawable = SubtitlesDataCoding.readFile(filePath);
                                // mSrtList is replaced only when parsing gives at least one entry.
                                // An empty or unreadable file keeps the subtitles that were loaded
                                // before, even though display is switched on.
                                if (arrDrawable != null && arrDrawable.size() != 0) {
                                    mSrtList.clear();
                                    mSrtList.addAll(arrDrawable);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Log.e("progress:===", progress + "");
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        Log.d("Exception", "onDownloadFailed: 下载异常" + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStandardGSYVideoPlayer.isZmShow(false);
                            }
                        });
                    }
                });
    }

    /**
     * 跳转运营商弹窗
     */
    private void goSettingDialog() {
        new LDialog(mContext, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, "当前WiFi中断,视频播放已暂停,是否前往设置允许运营商网络播放?")
                .setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                // The confirm id is passed as the listener target, and tv_cancel is also wired as
                // the cancel button. Both ids are handled here.
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        dialog.dismiss();
                        startActivity(DownLoadSettingActivity.class);
                        break;
                }
            }
        }, R.id.tv_confirm, R.id.tv_confirm).show();
    }

    private void getZhuxiao() {
        AppConfig.getzhuxiao(mContext, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                int cancelstatus = FastJsonUtil.getInt(data, "cancelstatus");
                int delstatus = FastJsonUtil.getInt(data, "delstatus");
                // cancelstatus 1 or 2, or delstatus 1, means the account is in deregistration or
                // already deregistered. Local user data is cleared, EventCenter code 9 is posted
                // to other listeners, and this screen is replaced by login.
                if (cancelstatus == 1 || cancelstatus == 2 || delstatus == 1) {
                    MyApplication.getInstance().cleanUserInfo();
                    EventBus.getDefault().post(new EventCenter(9));
                    VideoPlayActivity.this.finish();
                    startActivity(LoginActivity.class);
                    toast("账号已提交注销申请或已注销");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Walks all three levels of the part tree and does not stop at a match, so if the same task_id
     * appears more than once, the last match wins: a deeper child beats its parent, and a later
     * part beats an earlier one. Returns "" when nothing matches. It needs model, every getPart()
     * list and every getChildren() list to be non-null.
     */
    public String getAboutId(int task_id) {
        String answer_id = "";
        for (int i = 0; i < model.getPart().size(); i++) {
            if (model.getPart().get(i).getTask_id() == task_id) {
                answer_id = model.getPart().get(i).getAbout_id() + "";
            }
            for (int j = 0; j < model.getPart().get(i).getChildren().size(); j++) {
                //二级
                if (model.getPart().get(i).getChildren().get(j).getTask_id() == task_id) {
                    answer_id = model.getPart().get(i).getChildren().get(j).getAbout_id() + "";
                }
                for (int k = 0; k < model.getPart().get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id() == task_id) {
                        answer_id = model.getPart().get(i).getChildren().get(j).getChildren().get(k).getAbout_id() + "";
                    }
                }
            }
        }
        return answer_id;
    }
}
