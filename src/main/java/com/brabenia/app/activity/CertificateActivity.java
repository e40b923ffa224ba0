/*
 * Lets the user apply for a certificate for the course whose id arrives as the "cid" extra. On
 * start it builds a three-column image grid, fetches the course's rule data to fill the header and
 * grade lines, and wires the click handlers. Photos taken or picked are compressed and uploaded,
 * and the URLs the server returns are kept in imgList, which also holds one empty entry that
 * serves as the add-image cell. On submit, the typed reason and the uploaded URLs are wrapped into
 * an HTML fragment and posted with the course id. A successful submit broadcasts an event and
 * closes the screen.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.entity.CertificateModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.XingCeXjPop;
import com.brabenia.app.util.GlideEngine;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CertificateActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.xx_name)
    TextView mXxName;
    @BindView(R.id.tv_hgzs)
    TextView mTvHgzs;
    @BindView(R.id.tv_yxzs)
    TextView mTvYxzs;
    @BindView(R.id.et_sqly)
    EditText mEtSqly;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Grid adapter over imgList; the upload path edits imgList in place and then calls
     * notifyDataSetChanged so the grid redraws.
     */
    BjImageAdapter adapter;
    /**
     * Holds the uploaded image URLs plus an empty string that marks the add-image cell; empty
     * entries are left out when previewing and when building the submission.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Compressed local files from the latest pick; it is cleared on each result and refilled from
     * the compressor output before upload.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    /**
     * Course id from the launching bundle, sent with both the rule request and the application.
     */
    int cid;

    @Override
    protected void initContentView(Bundle contentView) {
        setContentView(R.layout.activity_certificate);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a missing extra leads to requests
        // with cid 0.
        cid = bundle.getInt("cid");
    }

    @Override
    protected void initLogic() {
        // initAdapter must run before initClick, because initClick attaches the item listener only
        // when adapter is already set.
        initAdapter();
        getData();
        setTitle("申请证书");
        initClick();
    }

    private void initClick() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the empty add cell opens the camera or gallery chooser instead of a
                    // preview.
                    if (imgList.get(position).equals("")) {
                        openImg();
                        return;
                    }
                    // The preview list drops the empty placeholder, while the index extra is still
                    // the grid position in imgList, which counts the placeholder.
                    List<String> strings = new ArrayList<>();
                    strings.addAll(imgList);
                    for (int i = 0; i < strings.size(); i++) {
                        if (strings.get(i).equals("")) {
                            strings.remove(i);
                        }
                    }
                    Intent intent = new Intent(mContext, WebViewImageOpen.class);
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) strings);
                    intent.putExtra("curImg", imgList.get(position));
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });
        }
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty reason is rejected; text made only of spaces passes.
                String sqly = mEtSqly.getText().toString();
                if (sqly.equals("")) {
                    toast("请输入申请内容");
                    return;
                }

                // Each non-empty URL becomes a fixed 70x70 img tag, so two uploads give two
                // consecutive tags, and with none the string stays empty.
                String img = "";
                for (int i = 0; i < imgList.size(); i++) {
                    if (!imgList.get(i).equals("")) {
                        img += "<img height=\"70px\" width=\"70px\" src=\"" + imgList.get(i) + "\"></img>";
                    }
                }
                // The reason is HTML-escaped so the markup stays intact; for example "a<b" is sent
                // as "a&lt;b".
                String appreason = "<div><p style=\"display: inline-block;word-break: break-word;\">" + TextUtils.htmlEncode(sqly) + "</p><div>" + img
                        + " </div></div>";
                // type is always 2 here; the payload carries the course id and the HTML reason.
                Map<String, Object> map = new HashMap<>();
                map.put("cid", cid);
                map.put("type", 2);
                map.put("appreason", appreason);
                ApiClient.requestNetPost(mContext, AppConfig.savecertapply, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // Posts an EventCenter with code 15 on the default EventBus, so
                        // subscribers can react to the new application before this screen closes.
                        EventBus.getDefault().post(new EventCenter(15));
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the screen stays open with the typed reason and images kept,
                        // so the user can send again.
                        toast(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Shows a bottom popup that offers the camera for type 1 and the gallery for any other type.
     * Each branch first explains the permission in a dialog, then requests it, and only after the
     * grant does it start the capture or the picker. Dismissing the dialog or denying the system
     * prompt only shows a toast.
     */
    public void openImg() {
        XingCeXjPop porderPop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permission) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    CameraUtils.dispatchTakePictureIntent(CertificateActivity.this, false);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, permission);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA);

                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permission) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // At most one image can be chosen and the in-picker camera is
                                    // hidden; the result returns to onActivityResult with request
                                    // code 188.
                                    PictureSelector.create(CertificateActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)
                                            .isCamera(false)
                                            .enableCrop(true)// 是否裁剪 true or false
                                            .compress(false)// 是否压缩 true or false
                                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 the aspect ratio
                                            .freeStyleCropEnabled(true)//裁剪框可自由拖动
                                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                            .enableCrop(false)// 是否裁剪 true or false
                                            .showCropFrame(true)// 是否显示裁剪边框 true or false
                                            .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                                            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                                            .selectionMode(2)
                                            .forResult(188);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请打开读写权限");
                                }
                            }, permission);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        porderPop.setPopupGravity(Gravity.BOTTOM);
        porderPop.showPopupWindow();
    }

    private void initAdapter() {
        adapter = new BjImageAdapter(imgList, false);
        mRvRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mRvRecycle.setAdapter(adapter);
        // This empty string seeds the single add cell, so even an empty grid shows a tap target.
        imgList.add("");
    }

    /**
     * Fetches the certificate rules for cid. A failed request, or a response that does not parse
     * into CertificateModel, shows a toast and closes the screen.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        ApiClient.requestNetPost(mContext, AppConfig.getcertrule, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                CertificateModel model = FastJsonUtil.getObject(data, CertificateModel.class);
                if (model == null) {
                    toast("获取申请规则信息失败,当前课程无法申请");
                    finish();
                    return;
                }
                initUi(model);
            }

            @Override
            public void onFailure(String errorMsg) {
                toast(errorMsg);
                finish();
            }
        });
    }

    private void initUi(CertificateModel model) {
        GlideUtils.yuanjiao(model.getCoverurl(), mIvImg, 8, R.mipmap.img_hotlist);
        mTvTitle.setText(model.getCname());
        mXxName.setText(model.getOname());
        // The threshold lines show the raw grade values; for example, a qualified grade of 60
        // yields "1.合格证书:大于 60 分".
        mTvHgzs.setText("1.合格证书:大于 " + model.getQualified_grade() + " 分");
        mTvYxzs.setText("2.优秀证书:大于 " + model.getExcellent_grade() + " 分");
    }

    /**
     * Left empty: this screen reacts to no events.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so nothing is compressed or uploaded.
        if (resultCode == RESULT_OK) {
            // 1: camera capture, 188: gallery selection
            if (requestCode == 1 || requestCode == 188) {
                showLoading("文件处理中...");
                List<LocalMedia> imgs = PictureSelector.obtainMultipleResult(data);
                mImageList.clear();
                String[] filePaths;
                // When the picker returns nothing, the single path that CameraUtils recorded for
                // the last capture is used instead.
                if (imgs == null || imgs.size() == 0) {
                    filePaths = new String[1];
                    filePaths[0] = CameraUtils.getCurrentPhotoPath();
                } else {
                    filePaths = new String[imgs.size()];
                    for (int i = 0; i < imgs.size(); i++) {
                        // Cropped selections send the cropped file rather than the original.
                        if (imgs.get(i).isCut()) {
                            filePaths[i] = imgs.get(i).getCutPath();
                        } else {
                            filePaths[i] = imgs.get(i).getPath();
                        }
                    }
                }

                // Re-encodes every file at quality 90 in one batch. The callback receives all
                // output paths together, and when compression fails nothing is uploaded.
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                compressOptions.quality = 90;
                Tiny.getInstance().source(filePaths).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        if (isSuccess) {
                            for (int i = 0; i < outfile.length; i++) {
                                ImageModel model = new ImageModel(i, outfile[i], 1);
                                mImageList.add(model);
                            }
                            // Builds File objects from the compressed paths in mImageList, in the
                            // same order as the compressor output.
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                File file = new File(mImageList.get(i).getShow_img() + "");
                                files.add(file);
                            }
                            // The processing spinner is closed here; the upload request is given
                            // its own message text.
                            dismissLoading();
                            ApiClient.requestNetPost(CertificateActivity.this, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), files, new ResultListener() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    // The returned URLs are appended, the empty placeholder is
                                    // removed, and one empty entry is put back at index 0 so the
                                    // add cell leads the grid. For example, ["", a] plus [b]
                                    // becomes ["", a, b], then [a, b], then ["", a, b].
                                    List<String> imgs = FastJsonUtil.getList(data, String.class);
                                    if (imgs != null) {
                                        imgList.addAll(imgs);
                                        for (int i = 0; i < imgList.size(); i++) {
                                            if (imgList.get(i).equals("")) {
                                                imgList.remove(i);
                                            }
                                        }
                                        imgList.add(0, "");

                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A body that does not parse to a list leaves imgList
                                        // unchanged.
                                        toast("图片获取失败");
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    toast(errorMsg);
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
    }
}
