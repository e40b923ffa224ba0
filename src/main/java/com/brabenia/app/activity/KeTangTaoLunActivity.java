/*
 * Lets a student write a titled post of text and images and send it to the discussion save
 * endpoint. The image grid is driven by imgList, whose empty-string entry is the add slot. Tapping
 * that slot opens a camera or gallery chooser; the picked file comes back through
 * onActivityResult, is compressed with Tiny and uploaded, and the returned URLs are appended to
 * imgList. submit then reads imgList and the two text fields, builds one HTML body with an img tag
 * per URL, and posts it with the cid and distask extras read in getBundleExtras. On success it
 * posts EventCenter(7) on EventBus and closes the screen.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import org.greenrobot.eventbus.EventBus;

public class KeTangTaoLunActivity extends BaseActivity {
    /**
     * type, cid and distask are filled from the launching intent in getBundleExtras; a missing
     * extra reads as 0 because Bundle.getInt defaults to 0.
     */
    int type;
    int cid;
    int distask;
    /**
     * Fixed at 1 in initLogic and sent unchanged with every post.
     */
    int module;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_recycle_view)
    RecyclerView mRvRecycleView;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;

    /**
     * Wraps the same imgList instance, so changing imgList and then calling notifyDataSetChanged
     * is what refreshes the grid.
     */
    BjImageAdapter adapter;


    // 已上传的图片地址，空串一项为添加图片的入口
    List<String> imgList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tao_lun_b_inaji);

    }

    @Override
    protected void initLogic() {
        setTitle("教师解答区");
        module = 1;
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    submit();
                }
            }
        });

        // 图片数据预先添加
        imgList.add("");
        // The grid is built with the placeholder already present, so a fresh screen shows only the
        // add slot, laid out three per row.
        adapter = new BjImageAdapter(imgList, false);
        mRvRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mRvRecycleView.setAdapter(adapter);

        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The empty string marks the add slot; any other entry is an uploaded image
                    // URL.
                    if (imgList.get(position).equals("")) {
                        // 先做添加图片的操作
                        openImg();
                    } else {
                        // 点击图片查看点击的图片
                        ArrayList<String> data = new ArrayList<>();
                        data.addAll(imgList);
                        // The add slot is stripped from the copy so the viewer gets only real
                        // URLs, while imgList itself keeps the slot.
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).equals("")) {
                                data.remove(j);
                            }
                        }
                        Intent viewOpen = new Intent(mContext, WebViewImageOpen.class);
                        viewOpen.putStringArrayListExtra("imageUrls", (ArrayList<String>) data);
                        // curImg is the tapped URL; index is the tapped position within imgList,
                        // counted with the add slot included.
                        viewOpen.putExtra("curImg", imgList.get(position));
                        viewOpen.putExtra("index", position);
                        mContext.startActivity(viewOpen);
                    }
                }
            });
        }


    }

    /**
     * Validates the form, turns the text and images into one HTML string and posts it; nothing is
     * sent if any check fails.
     */
    public void submit() {
        if (StringUtil.isEmpty(mEtTitle)) {
            toast("请输入标题");
            return;
        }
        // A size of 1 means only the add slot is present, so no image has been uploaded and text
        // is mandatory. With at least one image the content may be empty; for example, imgList
        // ["", "u1"] has size 2 and skips this check.
        if (this.imgList.size() == 1) {
            if (StringUtil.isEmpty(mEtContent)) {
                toast("请输入内容");
                return;
            }
        }
        // The 300 limit counts Java chars and applies even when images are attached.
        if (mEtContent.getText().toString().length() > 300) {
            toast("输入的中英文文字不能大于300个");
            return;
        }

        String imgs = "";
        // Each non-empty URL becomes an img tag 100 wide, in list order; ["", "a", "b"] yields two
        // tags. With no images, imgs stays empty and the second paragraph holds only a space.
        for (int i = 0; i < this.imgList.size(); i++) {
            if (!imgList.get(i).equals("")) {
                imgs = imgs + "<img height=\"auto\" width=\"100\" src=\"" + this.imgList.get(i) + "\"></img>";
            }

        }
        // The typed text goes through StringUtil.setZyHtml into an inline-block paragraph, and the
        // image tags go into a sibling paragraph inside the same outer p.
        String html = "<p>" +
                "<p style=\"display: inline-block;word-break: break-word;\">" +
                StringUtil.setZyHtml(mEtContent.getText().toString()) +
                "</p><p>" +
                imgs +
                " </p></p>";

        // type is sent as the constant 1 and identity as student; cid and distask come from the
        // intent extras.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("cid", cid);
        map.put("title", mEtTitle.getText().toString());
        map.put("module", module);
        map.put("distask", distask);
        map.put("identity", "student");
        map.put("cont", html);
        // On success the server message is shown, EventCenter code 7 is posted for subscribers,
        // and the screen finishes. On failure only the message is shown and the form stays filled
        // in.
        ApiClient.requestNetPost(mContext, AppConfig.dissave, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                EventBus.getDefault().post(new EventCenter(7));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        this.type = extras.getInt("type");
        this.cid = extras.getInt("cid");
        this.distask = extras.getInt("distask");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves each @BindView id in the current window; if a required view is not found,
        // binding fails.
        ButterKnife.bind(this);

    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    /**
     * Shows a bottom popup whose callback chooses the source: 1 means camera, and any other value
     * means gallery. Each branch first asks the user through MyDialogUtil.dialog and requests
     * permissions only after confirmation.
     */
    public void openImg() {
        XingCeXjPop popWindow = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type1) {
                if (type1 == 1) {
                    // 相机
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... pos) {
                            // pos carries the permissions that were handed to the dialog, so the
                            // camera branch requests CAMERA and the gallery branch requests the
                            // two storage permissions.
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {
                                    // The photo comes back through onActivityResult. There an
                                    // empty selection falls back to
                                    // CameraUtils.getCurrentPhotoPath().
                                    CameraUtils.dispatchTakePictureIntent(KeTangTaoLunActivity.this, false);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, pos);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    // 相册
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... pos) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {
                                    // One image per pick, with no camera tile, cropping off and
                                    // compression off, since onActivityResult compresses with
                                    // Tiny. Request code 188 is the one onActivityResult matches
                                    // for the gallery.
                                    PictureSelector.create(KeTangTaoLunActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)
                                            .isCamera(false)
                                            .enableCrop(false) // 是否裁剪
                                            .compress(false)
                                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                            .circleDimmedLayer(false)// 是否圆形裁剪
                                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                            .rotateEnabled(true) // 裁剪是否可旋转图片
                                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                            .selectionMode(2)
                                            .forResult(188);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtil.toast("请打开读写权限");
                                }
                            }, pos);

                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                }

            }
        });
        popWindow.setPopupGravity(Gravity.BOTTOM);

        popWindow.showPopupWindow();
    }

    /**
     * Scratch list of compressed outputs for the current pick; it is cleared at the start of each
     * handled result, so it never carries files from an earlier pick.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with code 1 or 188 are handled; a cancelled pick leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 188)) {
            showLoading("文件处理中...");
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            mImageList.clear();
            String[] source = null;
            // 是否有选择文件
            if (mSelectList == null || mSelectList.size() == 0) {
                // An empty or null selection is treated as a camera capture, using the path
                // CameraUtils recorded.
                String name = CameraUtils.getCurrentPhotoPath();
                source = new String[]{name};
            } else {
                source = new String[mSelectList.size()];
                for (int i = 0; i < mSelectList.size(); i++) {
                    // The cropped file is preferred when the media was cut; otherwise the original
                    // path is used.
                    if (mSelectList.get(i).isCut()) {
                        source[i] = mSelectList.get(i).getCutPath();
                    } else {
                        source[i] = mSelectList.get(i).getPath();
                    }
                }
            }
            // Re-encodes at quality 90 within 1080 by 1920 before upload.
            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            fileCompressOptions.quality = 90;
            fileCompressOptions.width = 1080;
            fileCompressOptions.height = 1920;
            // The callback runs after the whole batch finishes, and the upload starts only from
            // inside it.
            Tiny.getInstance().source(source).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                    if (isSuccess) {
                        for (int i = 0; i < outfile.length; i++) {
                            // The ImageModel index i follows the position of the matching source
                            // path.
                            mImageList.add(new ImageModel(i, outfile[i], 1));
                        }
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < mImageList.size(); i++) {
                            File file = new File(mImageList.get(i).getShow_img() + "");
                            files.add(file);
                        }
                        // The compress-stage loading is dismissed before the upload, which shows
                        // its own progress text.
                        dismissLoading();
                        ApiClient.requestNetPost(mContext,
                                AppConfig.uploadSupImg, "上传中...",
                                new HashMap<String, Object>(),
                                files,
                                new ResultListener() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        // The response data is read as a JSON array of URL
                                        // strings.
                                        List<String> beans = FastJsonUtil.getList(data, String.class);
                                        if (beans != null) {
                                            imgList.addAll(beans);
                                            // The add slot is removed and reinserted at index 0 so
                                            // it stays first after new URLs are appended. For
                                            // example, ["", "a"] plus ["b"] becomes ["", "a",
                                            // "b"], drops to ["a", "b"], and returns to ["", "a",
                                            // "b"].
                                            for (int i = 0; i < imgList.size(); i++) {
                                                if (imgList.get(i).equals("")) {
                                                    imgList.remove(i);
                                                }
                                            }
                                            imgList.add(0, "");
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            // A null parse leaves imgList untouched.
                                            toast("图片获取失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });


                    } else {
                        // 压缩失败暂不令其上传
                        dismissLoading();
                        toast("图片压缩出错");
                    }
                }
            });

        }
    }
}
