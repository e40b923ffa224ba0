/*
 * Lets the user edit an existing note: the launch extras give the note model and a core-course
 * flag, and the note's HTML is split into plain text for the edit box and image URLs for a
 * three-column grid. imgList is shared by the grid adapter, the add/preview click handler, the
 * upload callback and submit, and after loading it ends with an empty string that stands for the
 * add-image cell. Adding a picture runs popup, permission dialog, camera or gallery,
 * onActivityResult, compression and upload, and the returned URLs are appended to imgList. Saving
 * rebuilds an HTML body from the text and non-empty URLs and posts it, while the share switch
 * posts on its own on every tap. initLogic relies on getBundleExtras having already set model and
 * is_corecourse.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.brabenia.app.entity.BJTopModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.HtmlUtils;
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

public class WoDeBijiUpdateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.switch1)
    Switch mSwitch1;
    @BindView(R.id.llfx)
    LinearLayout llfx;

    /**
     * Image URLs shown in the grid, handed to the adapter when it is built; the code changes this
     * list in place and then calls notifyDataSetChanged instead of giving the adapter a new list.
     * An empty string marks the add-image cell.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Local paths of the latest compressed pick; it is cleared at each result, so it holds only
     * the batch about to be uploaded.
     */
    List<ImageModel> mImageList = new ArrayList<>();
    BjImageAdapter adapter;
    BJTopModel.RowsBean model;
    /**
     * A value of 1 hides the share row llfx in initLogic; any other value shows it.
     */
    int is_corecourse;//是否为重要课程

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wo_de_biji_update);
    }

    @Override
    protected void initLogic() {
        setTitle("我的笔记");
        setRightText("保存");

        // Every later step reads model, so without a note the screen shows a message and closes at
        // once.
        if (model == null) {
            toast("笔记内容获取失败");
            finish();
            return;
        }
        if (is_corecourse == 1) {
            llfx.setVisibility(View.GONE);
        } else {
            llfx.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(model.getTitle());
        // Image URLs are parsed out of the note's HTML; the + "" makes the argument a String even
        // when initHtml returns null.
        List<String> imgUrls1 = StringUtil.getHtmlImgUrl(HtmlUtils.initHtml(model.getNote_cont()) + "");
        adapter = new BjImageAdapter(imgList, false);
        mRvRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mRvRecycle.setAdapter(adapter);

        if (imgUrls1 != null) {
            imgList.addAll(imgUrls1);

            // Drops blank URLs; the i-- makes the loop check again the index the next element slid
            // into, so ["a", "", "", "b"] becomes ["a", "b"] rather than keeping one blank.
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).equals("")) {
                    imgList.remove(i--);
                }
            }

            // Appended last so the grid's final cell is the add-image cell.
            imgList.add("");
            adapter.notifyDataSetChanged();
        }
        // The edit box text comes from three nested StringUtil conversions of the same note HTML;
        // images are shown in the grid instead.
        String zyNoAndHtml = StringUtil.getZyNoAndHtml(StringUtil.getZyHtml(StringUtil.getZyHtmlStrig((model.getNote_cont()))));
        mEtText.setText(zyNoAndHtml);
        // is_share 0 leaves the switch off; any other value turns it on.
        if (model.getIs_share() == 0) {
            mSwitch1.setChecked(false);
        } else {
            mSwitch1.setChecked(true);
        }

        click();
    }

    /**
     * @param type : 1 分享   0 取消分享
     */
    public void clerBiji(int type) {
        // Sends only the note id, the new share flag and notesuffix, separate from saving, so a
        // toggle is posted straight away whether or not the note is saved later.
        HashMap<String, Object> map = new HashMap<>();
        map.put("note_id", model.getNote_id());
        map.put("is_share", type);
        map.put("notesuffix", model.getNotesuffix());

        ApiClient.requestNetPost(mContext, AppConfig.sharenote, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                if (type == 1) {
                    toast("分享成功");
                } else {
                    toast("取消分享成功");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    private void click() {
        // A Switch toggles itself before its click listener runs, so isChecked here is the new
        // state: switching on sends 1, switching off sends 0.
        mSwitch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSwitch1.isChecked()) {
                    clerBiji(1);
                } else {
                    clerBiji(0);
                }
            }
        });
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The blank entry is the add-image cell and opens the source picker; any other
                    // cell opens the image preview.
                    if (imgList.get(position).equals("")) {
                        openImg();
                    } else {
                        // The blanks are removed from a copy, so the grid's own list keeps its
                        // add-image cell.
                        List<String> imgList1 = new ArrayList<>();
                        imgList1.addAll(imgList);

                        for (int i = 0; i < imgList1.size(); i++) {
                            if (imgList1.get(i).equals("")) {
                                imgList1.remove(i);
                            }
                        }
                        Intent intent = new Intent(mContext, WebViewImageOpen.class);
                        intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imgList1);
                        intent.putExtra("curImg", imgList.get(position));
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {

                    submit();
                    hideSoftKeyboard2();
                }
            }
        });
    }

    private void submit() {
        // A size of 1 means only the add-image cell is left, that is, no images; with empty text
        // as well there is nothing to save.
        if (StringUtil.isEmpty(mEtText) && imgList.size() == 1) {
            toast("笔记和图片至少输入一项");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskid", model.getTask_id());
        // The current switch state is also sent with the saved note.
        if (mSwitch1.isChecked()) {
            map.put("is_share", 1);
        } else {
            map.put("is_share", 0);
        }
        String text = StringUtil.setZyHtml(mEtText.getText().toString());
        String textImg = "";
        // Each non-blank URL becomes one img tag with width 100, so two uploaded images give two
        // tags joined in list order.
        for (int i = 0; i < imgList.size(); i++) {
            if (!imgList.get(i).equals("")) {
                textImg += "<img height=\"auto\" width=\"100\" src=\"" + imgList.get(i) + "\"></img>";
            }

        }
        // Text comes first and all images after it; for text "hi" and one URL u the body is <p><p
        // style=...>hi</p><p><img ... src="u"></img> </p></p>.
        map.put("txt", "<p><p style=\"display: inline-block;word-break: break-word;\">" + text + "</p><p>" + textImg + " </p></p>");
        map.put("noteid", model.getNote_id());

        ApiClient.requestNetPost(mContext, AppConfig.writeNote, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // After a successful save the screen closes and posts EventCenter code 19 for any
                // subscriber.
                WoDeBijiUpdateActivity.this.finish();
                toast(msg);
                EventBus.getDefault().post(new EventCenter(19));

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "model" extra leaves model null, which initLogic handles by closing; a missing
        // is_corecourse reads as 0 and so shows the share row.
        model = (BJTopModel.RowsBean) extras.getSerializable("model");
        is_corecourse = extras.getInt("is_corecourse");
    }

    public void openImg() {
        XingCeXjPop popupView = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                // Storage permissions used only by the gallery branch.
                String[] storgs = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Popup type 1 picks the camera and any other value the gallery; each branch first
                // shows an explanation dialog and asks for the permission only after the user
                // agrees, and declining shows a toast.
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... data) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(@NonNull String[] permission) {
                                            // The photo comes back through onActivityResult, where
                                            // request code 1 is taken as a camera result.
                                            CameraUtils.dispatchTakePictureIntent(WoDeBijiUpdateActivity.this, false);
                                        }

                                        @Override
                                        public void permissionDenied(@NonNull String[] permission) {
                                            ToastUtil.toast("请授予相关权限");
                                        }
                                    }, data);
                                }

                                @Override
                                public void dismis() {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }
                            , Manifest.permission.CAMERA
                    );


                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... data) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(@NonNull String[] permission) {
                                            // Opens the gallery for one image with no crop or
                                            // compression here; compression happens in
                                            // onActivityResult, which treats request code 188 as a
                                            // gallery result.
                                            PictureSelector.create(WoDeBijiUpdateActivity.this)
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
                                                    .rotateEnabled(true)//是否可旋转图片
                                                    .scaleEnabled(true)
                                                    .selectionMode(2)
                                                    .forResult(188);
                                        }

                                        @Override
                                        public void permissionDenied(@NonNull String[] permission) {
                                            ToastUtil.toast("请打开读写权限");
                                        }
                                    }, data);
                                }

                                @Override
                                public void dismis() {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }
                            , storgs
                    );

                }
            }
        });
        popupView.setPopupGravity(Gravity.BOTTOM);
        popupView.showPopupWindow();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing.
        if (resultCode == RESULT_OK) {
            // 1: 拍照返回, 188: 相册选择返回
            if (requestCode == 1 || requestCode == 188) {
                showLoading("文件处理中...");
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                String[] files;
                mImageList.clear();
                // A camera result carries no LocalMedia list, so the path saved by CameraUtils is
                // used; gallery items give their crop path when isCut is true and their original
                // path otherwise.
                if (localMedia == null || localMedia.size() == 0) {
                    //拍照
                    files = new String[1]; //传入文件路径的数组
                    files[0] = CameraUtils.getCurrentPhotoPath();
                } else {
                    files = new String[localMedia.size()];

                    for (int i = 0; i < localMedia.size(); i++) {
                        if (localMedia.get(i).isCut()) {
                            files[i] = localMedia.get(i).getCutPath();
                        } else {
                            files[i] = localMedia.get(i).getPath();
                        }

                    }
                }

                //压缩文件

                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Quality 90 is handed to Tiny, which compresses the whole batch and reports
                // through the callback.
                options.quality = 90;

                Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        // outfile 为压缩后的图片路径
                        if (isSuccess) {
                            // The loop index serves as each ImageModel's id; since mImageList was
                            // cleared before compressing, only this batch is uploaded.
                            for (int i = 0; i < outfile.length; i++) {
                                mImageList.add(new ImageModel(i, outfile[i], 1));
                            }
                            List<File> mList = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                mList.add(new File("" + mImageList.get(i).getShow_img()));
                            }
                            // The loading view is closed before uploading because the upload
                            // request is given its own "上传中..." text.
                            dismissLoading();
                            ApiClient.requestNetPost(WoDeBijiUpdateActivity.this, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), mList, new ResultListener() {
                                @Override
                                public void onSuccess(String data, String msg) {

                                    // The response is read as a JSON array of URLs and appended
                                    // after the existing entries, then the blank is removed and
                                    // added again so the add-image cell stays last: ["a", ""] plus
                                    // ["b"] gives ["a", "", "b"], then ["a", "b"], then ["a", "b",
                                    // ""].
                                    List<String> imgUrls = FastJsonUtil.getList(data, String.class);

                                    if (imgUrls != null) {
                                        imgList.addAll(imgUrls);
                                        for (int i = 0; i < imgList.size(); i++) {
                                            if (imgList.get(i).equals("")) {
                                                imgList.remove(i);
                                            }
                                        }
                                        imgList.add("");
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


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventCenter code 6 is posted each time the screen is destroyed, whether or not the note
        // was saved.
        EventBus.getDefault().post(new EventCenter<>(6));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WoDeBijiUpdateActivity_ViewBinding, which looks them
        // up in the window's decor view; until this runs those fields are null.
        ButterKnife.bind(this);
    }
}
