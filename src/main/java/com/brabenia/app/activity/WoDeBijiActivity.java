/*
 * Note editor for a task: the user types text and attaches pictures, then saves both as one HTML
 * string to the writeNote endpoint. imgList holds uploaded image URLs plus one empty-string entry
 * that the grid shows as the add tile. Tapping that tile calls openImg, which asks for camera or
 * storage permission and launches the camera or gallery. onActivityResult compresses the picked
 * files, uploads them and merges the returned URLs into imgList. submit then reads imgList and the
 * text field, and it reads the share switch only when is_corecourse is not 1.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.Utils;
import com.brabenia.app.util.XingCeXjPop;
import com.brabenia.app.util.GlideEngine;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WoDeBijiActivity extends BaseActivity {

    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.st_ix)
    Switch mfx;
    @BindView(R.id.ll_fx)
    LinearLayout ll_fx;
    BjImageAdapter adapter;

    int taskid = 0;
    /**
     * This is 0 when the extra is absent, and submit sends noteid only when it is non-zero.
     */
    int noteid = 0;
    int is_corecourse = 0;
    int is_closeeval = 0;
    /**
     * Holds uploaded image URLs plus the empty-string placeholder for the add tile, so a size of 1
     * means there is no picture yet. The adapter is built on this same list, so it is changed in
     * place and followed by notifyDataSetChanged.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Compressed local files of the current pick, cleared and refilled on each result.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        taskid = extras.getInt("taskid");
        noteid = extras.getInt("noteid");
        is_corecourse = extras.getInt("is_corecourse");
        is_closeeval = extras.getInt("is_closeeval");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wo_de_biji);
    }

    @Override
    protected void initLogic() {
        setTitle("我的笔记");
        setRightText("保存");
        adapter = new BjImageAdapter(imgList, false);
        mRvRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mRvRecycle.setAdapter(adapter);
        // Placeholder that renders as the add tile. The tap handler, submit and the upload merge
        // all treat empty strings as this tile.
        imgList.add("");
        click();
        if (is_corecourse == 1) {
            ll_fx.setVisibility(View.GONE);
        } else {
            ll_fx.setVisibility(View.VISIBLE);
        }
    }

    private void click() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // An empty string is the add tile; any other entry is an uploaded URL to
                    // preview.
                    if (imgList.get(position).equals("")) {
                        openImg();
                    } else {
                        // The viewer gets the URLs without placeholder entries, along with the
                        // tapped URL and its position in imgList.
                        ArrayList<String> listImg = new ArrayList<>();
                        listImg.addAll(imgList);
                        for (int i = 0; i < listImg.size(); i++) {
                            if (listImg.get(i).equals("")) {
                                listImg.remove(i);
                            }
                        }
                        Intent intent = new Intent(mContext, WebViewImageOpen.class);
                        intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) listImg);
                        intent.putExtra("curImg", imgList.get(position));
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        // The title bar's right text, set to the save label in initLogic, triggers submit only
        // when Utils.isFastClick() returns true.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    submit();
            }
        });
    }

    private void submit() {
        // A size of 1 means only the placeholder is present, so an empty text field with no
        // pictures is refused.
        if (StringUtil.isEmpty(mEtText) && imgList.size() == 1) {
            toast("笔记和图片至少输入一项");
            return;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("taskid", taskid);
            // is_share comes from the switch only while its row shows (is_corecourse not 1); in
            // every other case it is 0.
            if (is_corecourse != 1) {
                if (mfx.isChecked()) {
                    params.put("is_share", 1);
                } else {
                    params.put("is_share", 0);
                }
            } else {
                params.put("is_share", 0);
            }
            String html = StringUtil.setZyHtml(mEtText.getText().toString());
            Log.e("html", html);
            String tp = "";
            // Builds one img tag per uploaded URL and skips the placeholder. With URLs a and b, tp
            // becomes two width-100 tags with src a and src b, and txt wraps the text paragraph
            // and this picture paragraph in an outer p.
            for (int i = 0; i < imgList.size(); i++) {
                if (!imgList.get(i).equals("")) {
                    tp = tp + "<img height=\"auto\" width=\"100\" src=\"" + imgList.get(i) + "\"></img>";
                }
            }
            params.put("txt", "<p><p style=\"display: inline-block;word-break: break-word;\">" + html + "</p><p>" + tp + " </p></p>");

            if (noteid != 0) {
                params.put("noteid", noteid);
            }
            ApiClient.requestNetPost(mContext, AppConfig.writeNote, "", params, new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    finish();
                    toast(msg);
                }

                @Override
                public void onFailure(String msg) {
                    // This one server message is swapped for a local hint about choosing a task,
                    // and any other failure text is shown as received.
                    if (msg.equals("任务无效")) {
                        toast("当前笔记发布需要选择所属的任务");
                    } else {
                        toast(msg);
                    }
                }
            });
        }
    }

    public void openImg() {
        // The popup reports type 1 for the camera, and any other type takes the gallery path. Each
        // path first explains the permission in a dialog, and isOk passes the permission names
        // given below on to requestPermission.
        XingCeXjPop pop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... content) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    CameraUtils.dispatchTakePictureIntent(WoDeBijiActivity.this, false);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, content);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... content) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // Opens a gallery of images only with a single pick allowed.
                                    // The result returns to onActivityResult under
                                    // PictureConfig.CHOOSE_REQUEST.
                                    PictureSelector.create(WoDeBijiActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)
                                            .isCamera(false)
                                            .enableCrop(false)
                                            .compress(false)
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)
                                            .freeStyleCropEnabled(true)
                                            .circleDimmedLayer(false)
                                            .showCropFrame(true)
                                            .showCropGrid(false)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请打开读写权限");
                                }
                            }, content);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1 and the gallery's CHOOSE_REQUEST, and ignores any result that is
        // not RESULT_OK.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == PictureConfig.CHOOSE_REQUEST)) {
            showLoading("文件处理中...");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Cleared so that only this result's files are compressed and uploaded.
            mImageList.clear();
            String[] file = null;
            // A null or empty selection is treated as a camera shot, and its file comes from
            // CameraUtils' current photo path.
            if (selectList == null || selectList.size() == 0) {
                file = new String[1];
                file[0] = CameraUtils.getCurrentPhotoPath();
            } else {
                file = new String[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    // A cropped pick uses its crop output path, otherwise its original path.
                    if (selectList.get(i).isCut()) {
                        file[i] = selectList.get(i).getCutPath();
                    } else {
                        file[i] = selectList.get(i).getPath();
                    }
                }
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(file)
                    .batchAsFile()
                    .withOptions(options)
                    .batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                            if (isSuccess) {
                                // outfile holds the compressed paths, and each becomes an
                                // ImageModel carrying its position, so two inputs give indices 0
                                // and 1.
                                for (int i = 0; i < outfile.length; i++) {
                                    mImageList.add(new ImageModel(i, outfile[i], 1));
                                }
                                List<File> imgFiles = new ArrayList<>();
                                for (int i = 0; i < mImageList.size(); i++) {
                                    imgFiles.add(new File(mImageList.get(i).getShow_img() + ""));
                                }
                                // The compression spinner closes here because the upload shows its
                                // own loading text.
                                dismissLoading();
                                ApiClient.requestNetPost(WoDeBijiActivity.this, AppConfig.uploadSupImg, "上传中...", new HashMap<String, Object>(), imgFiles, new ResultListener() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        // The server data is parsed as a list of URL strings. They
                                        // are appended, placeholders are removed and one is put
                                        // back at index 0 so the add tile stays first. For
                                        // example, ["", a] plus [b] becomes [a, b] after the
                                        // removal and then ["", a, b].
                                        List<String> listData = FastJsonUtil.getList(data, String.class);
                                        if (listData != null) {
                                            imgList.addAll(listData);
                                            for (int j = 0; j < imgList.size(); j++) {
                                                if (imgList.get(j).equals("")) {
                                                    imgList.remove(j);
                                                }
                                            }
                                            imgList.add(0, "");
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            toast("图片获取失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });
                            } else {
                                dismissLoading();
                                toast("图片压缩出错");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts event code 6 on the default bus every time the editor closes, whether or not a
        // save happened.
        EventBus.getDefault().post(new EventCenter(6));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
