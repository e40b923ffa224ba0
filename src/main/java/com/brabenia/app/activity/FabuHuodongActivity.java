/*
 * Lets the user compose an activity discussion post from free text plus uploaded pictures and send
 * it to the server. initLogic puts a blank entry into imgList, and the three-column grid shows
 * that entry as the add tile. Tapping the tile goes through openImg, which asks for camera or
 * storage permission and then starts the camera or the gallery. onActivityResult compresses the
 * returned files with Tiny, uploads them, and merges the returned URLs into imgList behind the
 * blank entry. submit turns the text and those URLs into an HTML fragment and posts it with the
 * act value read in getBundleExtras; on success it posts EventCenter(18) on EventBus and closes
 * the screen.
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
import com.brabenia.app.util.GlideEngine;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.Utils;
import com.brabenia.app.util.XingCeXjPop;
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

/**
 * 发布活动
 */
public class FabuHuodongActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText mEtTitle;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.rv_recycle_view)
    RecyclerView mRvRecycleView;

    @BindView(R.id.btn_login)
    TextView mBtnLogin;


    /**
     * Grid data: server URLs of uploaded pictures plus one blank string that stands for the add
     * tile, which sits at index 0 from the start and is moved back there after each upload; submit
     * and the item click skip the blank entry, and submit treats a size of one as no pictures.
     */
    List<String> imgList = new ArrayList();
    /**
     * Holds only the current batch of compressed files; it is cleared on each activity result, so
     * a later upload does not resend earlier pictures.
     */
    List<ImageModel> mImageList = new ArrayList<>();
    /**
     * Read from the launching Intent's extras in getBundleExtras and sent unchanged as the act
     * field of the post; Bundle.getString gives null when the extra is absent.
     */
    String act;
    /**
     * Notified in the upload callback after imgList has been changed in place.
     */
    BjImageAdapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hdtao_lun_b_inaji);
    }

    @Override
    protected void initLogic() {
        setTitle("发布活动讨论");

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit runs only when Utils.isFastClick() returns true; taps for which it
                // returns false do nothing.
                if (Utils.isFastClick()) {
                    submit();
                }
            }
        });

        // The blank entry is the add-picture tile; it is added before the adapter is built so the
        // grid starts with one tappable cell.
        imgList.add("");
        adapter = new BjImageAdapter(imgList, false);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRvRecycleView.setLayoutManager(manager);
        mRvRecycleView.setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A blank entry means the add tile was tapped; any other entry is an uploaded
                    // picture URL to preview.
                    if (imgList.get(position).equals("")) {
                        openImg();
                    } else {
                        //防止 数据里面混入"" 空数据
                        List<String> sImg = new ArrayList<>();
                        sImg.addAll(imgList);
                        for (int i = 0; i < sImg.size(); i++) {
                            if (sImg.get(i).equals("")) {
                                sImg.remove(i);
                            }
                        }
                        // The viewer gets the URL list without the blank entry, the tapped URL,
                        // and the tapped position as counted in imgList.
                        Intent i = new Intent(mContext, WebViewImageOpen.class);
                        i.putStringArrayListExtra("imageUrls", (ArrayList<String>) sImg);
                        i.putExtra("curImg", imgList.get(position));
                        i.putExtra("index", position);
                        mContext.startActivity(i);
                    }
                }
            });
        }


    }


    /**
     * Validates the input, builds the HTML body and posts it; nothing is sent when validation
     * fails.
     */
    public void submit() {
        // Because imgList keeps the blank tile, a size of one means no picture was uploaded, and
        // size zero also counts as empty; the post is rejected only when the text is empty and no
        // picture exists.
        if (StringUtil.isEmpty(mEtContent)&&(imgList.size()==0||imgList.size()==1)) {
            toast("活动内容和图片至少输入一项");
            return;
        }
        // Counts the chars of the raw text, so 300 passes and 301 is rejected.
        if (mEtContent.getText().toString().length() > 300) {
            toast("输入的中英文文字不能大于300个");
            return;
        }

        String picStr = "";
        // Each non-blank URL becomes an img element with width 100, auto height and the URL as
        // src; the blank tile adds nothing.
        for (int i = 0; i < imgList.size(); i++) {
            if (!imgList.get(i).equals("")) {
                picStr += "<img height=\"auto\" width=\"100\" src=\"" + imgList.get(i) + "\"></img>";
            }
        }
        // The text goes through StringUtil.setZyHtml and is placed in an inline-block paragraph
        // with word breaking; the picture tags follow in a second paragraph, and both sit inside
        // an outer paragraph.
        String content = "<p><p style=\"display: inline-block;word-break: break-word;\">"+ StringUtil.setZyHtml(mEtContent.getText().toString())+"</p><p>" + picStr + " </p></p>";
        HashMap<String, Object> param = new HashMap<>();
        // type 1 and id 0 are fixed; only act and cont change from post to post.
        param.put("type", 1);
        param.put("act", act);
        param.put("id", 0);
        param.put("cont", content);
        ApiClient.requestNetPost(mContext, AppConfig.dissave_activityes, "", param, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                toast(msg);
                // The event with code 18 is posted before finishing, so any subscriber handling
                // that code learns that a post was saved.
                EventBus.getDefault().post(new EventCenter(18));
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
        // Stored for submit, which sends it as the act field.
        act = extras.getString("act");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields through
        // FabuHuodongActivity_ViewBinding, which looks them up in the window's decor view.
        ButterKnife.bind(this);
    }


    /**
     * Shows a bottom popup whose callback receives 1 for the camera and any other value for the
     * gallery. Each path first shows a dialog explaining the permission, then requests it through
     * PermissionsUtil with the permissions that the dialog hands back to isOk.
     */
    public void openImg() {
        XingCeXjPop pop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {//1.拍照 2.相册
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permission) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // Starts the camera; the result is handled in
                                    // onActivityResult, which falls back to
                                    // CameraUtils.getCurrentPhotoPath() when the result holds no
                                    // picker list.
                                    CameraUtils.dispatchTakePictureIntent(FabuHuodongActivity.this, false);

                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, permission);
                        }

                        @Override
                        public void dismis() {
                            // Declining the explanation dialog only shows a toast; no permission
                            // request is made.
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
                                    // Opens the image gallery with PictureConfig.CHOOSE_REQUEST,
                                    // which onActivityResult matches; the picker's own compression
                                    // is off because the selected files are compressed afterwards
                                    // with Tiny.
                                    PictureSelector.create(FabuHuodongActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)// 最大图片选择数量
                                            .isCamera(false)// 是否显示拍照按钮
                                            .enableCrop(false)// 是否裁剪
                                            .compress(false)// 是否压缩
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)//裁剪比例
                                            .freeStyleCropEnabled(true)//点击拖动裁剪框和图片
                                            .circleDimmedLayer(false)// 是否圆形裁剪
                                            .showCropFrame(true)// 是否显示裁剪矩形边框
                                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                            .rotateEnabled(true) //裁剪是否可旋转图片
                                            .scaleEnabled(true)//裁剪是否可放大缩小图片
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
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
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }


    /**
     * This screen handles no incoming events.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The loading dialog stays up during compression and is dismissed in both branches
                // of the compression callback.
                showLoading("文件处理中...");
                String[] getPhotos;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Cleared first, so only files from this result are uploaded.
                mImageList.clear();
                String path;
                // A non-empty picker list supplies the paths, using the cropped path for items
                // marked as cut; otherwise the result is taken to be a camera shot saved at
                // CameraUtils.getCurrentPhotoPath().
                if (selectList != null && selectList.size() != 0) {
                    getPhotos = new String[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).isCut()) {
                            path = selectList.get(i).getCutPath();
                            getPhotos[i] = path;

                        } else {
                            path = selectList.get(i).getPath();
                            getPhotos[i] = path;
                        }
                    }
                } else {
                    path = CameraUtils.getCurrentPhotoPath();
                    getPhotos = new String[]{path};
                }
                //启用压缩
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                // Quality 90 with a 1080 by 1920 size target for every file in the batch.
                compressOptions.quality = 90;
                compressOptions.width = 1080;
                compressOptions.height = 1920;

                // batchCompress reports once for the whole batch, with a success flag and the
                // output paths.
                Tiny.getInstance().source(getPhotos)
                        .batchAsFile()
                        .withOptions(compressOptions)
                        .batchCompress(new FileBatchCallback() {
                            @Override
                            public void callback(boolean isSuccess, String[] outfile, Throwable t) {

                                if (isSuccess) {
                                    for (int i = 0; i < outfile.length; i++) {
                                        // Each compressed path is wrapped with its index; the next
                                        // loop reads the path back through getShow_img to build
                                        // the upload file list.
                                        mImageList.add(new ImageModel(i, outfile[i], 1));
                                    }

                                    List<File> files = new ArrayList<>();
                                    for (int i = 0; i < mImageList.size(); i++) {
                                        files.add(new File(mImageList.get(i).getShow_img() + ""));
                                    }
                                    //直接上传图片
                                    dismissLoading();
                                    // The compression dialog was closed just before, because this
                                    // upload call passes its own loading text; the empty map sends
                                    // no form fields besides the files.
                                    ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "上传中...", new HashMap<String, Object>(), files, new ResultListener() {
                                        @Override
                                        public void onSuccess(String result, String msg) {
                                            // The response is read as a list of URL strings; if
                                            // the list is null, a toast is shown and the grid is
                                            // left unchanged.
                                            List<String> list = FastJsonUtil.getList(result, String.class);

                                            if (list != null) {
                                                // New URLs are appended, the blank tile is removed
                                                // and then reinserted at index 0. Starting from the
                                                // blank entry, uploading A gives blank then A, and
                                                // uploading B next gives blank, A, B.
                                                imgList.addAll(list);
                                                for (int i = 0; i < imgList.size(); i++) {
                                                    if (imgList.get(i).equals("")) {
                                                        imgList.remove(i);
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
                                    // A compression failure closes the dialog and uploads nothing.
                                    dismissLoading();
                                    toast("图片压缩出错");

                                }
                            }
                        });

            }

        }

    }


}
