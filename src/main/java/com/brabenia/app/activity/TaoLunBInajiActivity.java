/*
 * Lets a student write a new discussion post with a title, text and optional uploaded images, then
 * submit it to the server. The launching intent supplies a board type and a course id. initLogic
 * turns the board type into a module code and sets up the image grid. The grid's list holds
 * uploaded image URLs plus one empty-string entry that acts as the add-image tile. Tapping that
 * tile opens a camera-or-gallery popup. The picked files then go through onActivityResult, are
 * compressed with Tiny and uploaded, and the returned URLs are merged back into the list. submit
 * builds HTML from the text and the URLs and posts it.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;

public class TaoLunBInajiActivity extends BaseActivity {
    /**
     * type comes from the intent. module is derived from it in initLogic and sent with the post.
     * cid identifies the course the post belongs to.
     */
    int type;
    int cid;
    int module;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_recycle_view)
    RecyclerView mRvRecycleView;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    BjImageAdapter adapter;
    /**
     * Holds the image grid's data. It contains server-returned image URLs and one empty-string
     * entry that the click handler treats as the add-image tile. The adapter shares this list, so
     * changes must be followed by notifyDataSetChanged.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Holds only the current compression batch. It is cleared on each picker result, so earlier
     * batches are never re-uploaded.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys read as 0. A missing type therefore falls to the switch's default branch,
        // with module 0.
        type = extras.getInt("type");
        cid = extras.getInt("cid");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tao_lun_b_inaji);
    }

    @Override
    protected void initLogic() {
        // Board type maps to a different module number for the server. For example, type 1 sends
        // module 3, type 3 sends module 1, and types 2 and 4 keep their own number. Any other type
        // sends 0.
        switch (type) {
            case 1:
                setTitle("综合讨论区");
                module = 3;
                break;
            case 2:
                setTitle("课堂讨论区");
                module = 2;
                break;
            case 3:
                setTitle("教师解答区");
                module = 1;
                break;
            case 4:
                setTitle("精华帖");
                module = 4;
                break;
            default:
                setTitle("不分区");
                module = 0;
                break;
        }

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit runs only when isFastClick returns true.
                if (Utils.isFastClick()) {
                    submit();
                }
            }
        });

        // Seeds the list with the add-image entry before the adapter is built, so the grid starts
        // with one tappable tile.
        imgList.add("");
        adapter = new BjImageAdapter(imgList, false);
        // Lays the images out three per row.
        mRvRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mRvRecycleView.setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The empty-string entry is the add-image tile and opens the picker. Any other
                    // entry is an image to preview.
                    if (imgList.get(position).equals("")) {
                        openImg();
                    } else {
                        // Builds a copy without the add-image entry for the viewer. index is still
                        // the grid position, which counts that entry. For example, with the entry
                        // at 0, tapping position 2 previews the second real image.
                        ArrayList<String> allData = new ArrayList<>();
                        allData.addAll(imgList);
                        for (int i = 0; i < allData.size(); i++) {
                            if (allData.get(i).equals("")) {
                                allData.remove(i);
                            }
                        }
                        Intent intent = new Intent(mContext, WebViewImageOpen.class);
                        intent.putStringArrayListExtra("imageUrls", allData);
                        intent.putExtra("curImg", imgList.get(position));
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    public void submit() {
        // A title is required in every case.
        if (StringUtil.isEmpty(mEtTitle)){
            toast("请输入标题");
            return;
        }

        // A size of 1 means only the add-image entry is present, so no image was uploaded. Text is
        // required then, but a post with images may have empty text.
        if (imgList.size()==1&&StringUtil.isEmpty(mEtContent)){
            toast("请输入内容");
            return;
        }

        // Counts Java chars. A 301-character text is rejected, and exactly 300 passes.
        if (mEtContent.getText().toString().length()>300){
            toast("输入的中英文文字不能大于300个");
            return;
        }

        String iid="";

        // Turns every uploaded URL into an img tag 100 wide. For example, two URLs give two
        // consecutive tags, and the add-image entry is skipped.
        for (int i = 0; i < imgList.size(); i++) {
            if(!imgList.get(i).equals("")){
                iid+="<img height=\"auto\" width=\"100\" src="+"\""+imgList.get(i)+"\""+"></img>";
            }
        }

        // The text is run through StringUtil.setZyHtml before being wrapped, then the image tags
        // go in a second paragraph inside the same outer p.
        String html="<p><p style=\"display: inline-block;word-break: break-word;\">" +StringUtil.setZyHtml(mEtContent.getText().toString()) +"</p><p>"+iid+" </p></p>";

        // type is always sent as 1 and identity as student, whatever board was chosen. The board
        // is carried only by module.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("cid", cid);
        map.put("title", mEtTitle.getText().toString());
        map.put("module", module);
        map.put("identity", "student");
        map.put("cont", html);
        ApiClient.requestNetPost(mContext, AppConfig.dissave, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Posts event code 7 on EventBus before closing, so a screen listening for that
                // code can refresh its list.
                EventBus.getDefault().post(new EventCenter<>(7));
                TaoLunBInajiActivity.this.finish();
            }

            @Override
            public void onFailure(String response) {
                toast(response);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's layout.
        ButterKnife.bind(this);
    }

    public void openImg() {
        XingCeXjPop pop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                // Popup choice 1 means camera and needs only the CAMERA permission. Any other
                // choice opens the gallery and asks for read and write storage instead.
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... dangerous) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permission) {
                                    CameraUtils.dispatchTakePictureIntent(TaoLunBInajiActivity.this, false);
                                }

                                @Override
                                public void permissionDenied(String[] permission) {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, dangerous);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... dangerous) {
                            // The permission request runs only after the user accepts the
                            // explanation dialog. Dismissing it just shows a toast.
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permission) {
                                    // Opens the gallery for one image with crop and compression
                                    // turned off. Compression happens later with Tiny. Request
                                    // code 188 must match the check in onActivityResult.
                                    PictureSelector.create(TaoLunBInajiActivity.this)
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
                                            .forResult(188);
                                }

                                @Override
                                public void permissionDenied(String[] permission) {
                                    ToastUtil.toast("请打开读写权限");
                                }
                            }, dangerous);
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
        // Handles request codes 1 and 188 only. 188 is the gallery code used in openImg. Cancelled
        // results are ignored.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 188)) {
            showLoading("文件处理中...");
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            mImageList.clear();
            String[] img_arry = null;
            // No gallery selection means the result came from the camera
            if (mSelectList == null || mSelectList.size() == 0) {
                img_arry = new String[]{CameraUtils.getCurrentPhotoPath()};
            } else {
                img_arry = new String[mSelectList.size()];
                for (int i = 0; i < mSelectList.size(); i++) {
                    if (mSelectList.get(i).isCut()) {
                        // Uses the cropped file when the picker reports one, and the original path
                        // otherwise.
                        img_arry[i] = mSelectList.get(i).getCutPath();
                    } else {
                        img_arry[i] = mSelectList.get(i).getPath();
                    }
                }
            }
            // Each image is recompressed to quality 90 within a 1080 by 1920 bound before upload,
            // to keep the upload small.
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.quality = 90;
            options.width = 1080;
            options.height = 1920;
            Tiny.getInstance().source(img_arry).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                    if (isSuccess) {
                        for (int i = 0; i < outfile.length; i++) {
                            // The ImageModel index is the position in this batch, so the file list
                            // below keeps the picker's order.
                            mImageList.add(new ImageModel(i, outfile[i], 1));
                        }
                        List<File> file = new ArrayList<>();
                        for (int i = 0; i < mImageList.size(); i++) {
                            file.add(new File("" + mImageList.get(i).getShow_img()));
                        }
                        // The processing spinner is closed before the upload starts, because the
                        // upload request shows its own loading text.
                        dismissLoading();
                        ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "上传中...", new HashMap<String, Object>(), file, new ResultListener() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                // The server's data is parsed as a JSON list of URL strings. A
                                // null parse leaves the grid unchanged and shows an error toast.
                                List<String> resultBeans = FastJsonUtil.getList(data, String.class);
                                if (resultBeans != null) {
                                    imgList.addAll(resultBeans);
                                    // Strips the add-image entry out of the merged list so it can
                                    // be re-added in one fixed place.
                                    for (int i = 0; i < imgList.size(); i++) {
                                        if (imgList.get(i).equals("")) {
                                            imgList.remove(i);
                                        }
                                    }
                                    // Puts the add-image tile back at the front. After an upload
                                    // the tile therefore comes first, followed by all URLs in
                                    // upload order.
                                    imgList.add(0, "");
                                    adapter.notifyDataSetChanged();
                                } else {
                                    toast("图片获取失败");
                                }
                            }

                            @Override
                            public void onFailure(String response) {
                                toast(response);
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
