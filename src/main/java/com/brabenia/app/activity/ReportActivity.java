/*
 * Lets the user file or edit a complaint against a course resource by picking one complaint type,
 * entering text and attaching up to three images. initLogic requests the type list, and only once
 * it arrives does setUpdateInfo load an existing complaint (when a recomid extra is present), so
 * that its saved type name can be matched against the loaded entries. An image goes through a
 * popup, a permission dialog, the camera or gallery, Tiny compression in onActivityResult and then
 * upload, whose returned URLs land in imgList. imgList and selectNum are shared by the adapters'
 * click handlers, the detail loader and the upload callback, and imgList is kept ending with one
 * empty entry that acts as the add-image tile. Submitting creates a complaint, or edits the loaded
 * one when recomid is set.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brabenia.app.R;
import com.brabenia.app.adapter.ReportAdapter;
import com.brabenia.app.adapter.ReportSelectImageAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.JuBaoModel;
import com.brabenia.app.entity.RecomInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.MyDialogUtil;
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

/**
 * 课件投诉举报
 */
public class ReportActivity extends BaseActivity {

    /**
     * Complaint types from the server. The user's choice is kept on each JuBaoModel as its select
     * flag.
     */
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.rv_img_recycle)
    RecyclerView rvImgRecycle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Renders mList; the entries' select flags are what getSelectId reads at submit time.
     */
    ReportAdapter reportAdapter;
    /**
     * Filled only by getType's success callback, which appends to it; it starts empty, so until
     * the types arrive no type can be chosen and submit is refused.
     */
    List<JuBaoModel> mList = new ArrayList<>();

    /**
     * Image URLs shown by reportSelectImageAdapter, which is built on this same list, so changes
     * here only need notifyDataSetChanged. A trailing "" entry is the add-image tile; two uploaded
     * images give ["a", "b", ""].
     */
    List<String> imgList = new ArrayList<>();
    ReportSelectImageAdapter reportSelectImageAdapter;

    /**
     * cid and aboutid come from the launch extras and are passed unchanged into the submit
     * request.
     */
    String cid;
    String aboutid;
    /**
     * When non-empty, the screen loads that complaint's details and submit calls the edit endpoint
     * instead of the create one.
     */
    String recomid;//投诉id(修改的时候)
    /**
     * Remaining image slots out of three, recomputed after each detail load, upload and delete as
     * three minus the number of real images; ["a", ""] gives 3 - (2 - 1) = 2. Tapping the add tile
     * is refused once it reaches zero.
     */
    int selectNum = 3;

    /**
     * Returns the cdata_id of the flagged type, or -1 when none is flagged; if several are flagged
     * the last in list order wins, since the loop never stops early. Submit uses it both to
     * validate and to fill typeid.
     */
    public int getSelectId() {
        int selectNum = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                selectNum = mList.get(i).getCdata_id();
            }
        }

        return selectNum;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("cid");
        aboutid = extras.getString("aboutid");
        recomid = extras.getString("recomid");
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initLogic() {
        setTitle("课件投诉举报");
        // getType is asynchronous; its success callback triggers setUpdateInfo, which keeps the
        // detail load after the types exist.
        getType();
        initAdapter();
        // Seeds the add-image tile; the image adapter already holds imgList, so the new entry
        // shows in the grid.
        imgList.add("");
        initClick();
    }

    /**
     * Fills the form from an existing complaint and returns at once when there is no recomid. It
     * is called only from getType's success callback, because the type is matched by name against
     * mList and would match nothing while that list is still empty.
     */
    private void setUpdateInfo() {
        if (StringUtil.isEmpty(recomid)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("recomid", recomid);
        AppConfig.usercomplain_detail(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String info, String message) {
                RecomInfoModel recomInfoModel = FastJsonUtil.getObject(info, RecomInfoModel.class);
                if (recomInfoModel == null) {
                    return;
                }
                // Rebuilds the image list from pic1 to pic3, skipping empty ones, then appends the
                // add tile; two pictures give three entries and selectNum = 3 - (3 - 1) = 1.
                imgList.clear();
                if (!StringUtil.isEmpty(recomInfoModel.getPic1())) {
                    imgList.add(recomInfoModel.getPic1());
                }
                if (!StringUtil.isEmpty(recomInfoModel.getPic2())) {
                    imgList.add(recomInfoModel.getPic2());
                }
                if (!StringUtil.isEmpty(recomInfoModel.getPic3())) {
                    imgList.add(recomInfoModel.getPic3());
                }

                imgList.add("");
                selectNum = 3;
                selectNum = selectNum - (imgList.size() - 1);
                // The reason goes through HtmlUtils.initHtml before display; the empty-string
                // prefix turns its result into text.
                etText.setText("" + HtmlUtils.initHtml(recomInfoModel.getReason()));

                // Types whose name equals the saved type name are flagged and all others cleared;
                // with no match nothing is selected, and submit will then ask for a type.
                String type = recomInfoModel.getTypename();
                for (int j = 0; j < mList.size(); j++) {
                    if (type.equals(mList.get(j).getCdata_name())) {
                        mList.get(j).setSelect(true);
                    } else {
                        mList.get(j).setSelect(false);
                    }
                }

                reportAdapter.notifyDataSetChanged();
                reportSelectImageAdapter.notifyDataSetChanged();

                // Relabels the button so the user sees that submitting edits the loaded complaint.
                tvSubmit.setText("修改投诉");

            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });

    }

    private void initClick() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, a chosen type first and then non-empty text; each failure
                // shows a toast and sends nothing.
                if (getSelectId() == -1) {
                    toast("请先选择一个投诉类型");
                    return;
                }
                if (StringUtil.isEmpty(etText)) {
                    toast("请输入投诉内容");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("aboutid", aboutid);
                map.put("cid", cid);
                map.put("typeid", getSelectId());
                map.put("reason", etText.getText().toString());
                // Non-empty images are sent as pic1, pic2 and so on in list order, so with two
                // images pic3 is absent from the map.
                for (int i = 0; i < getSelectImage().size(); i++) {
                    map.put("pic" + (i + 1), getSelectImage().get(i));
                }

                // Without a recomid the complaint is created; the screen closes on success and
                // stays open showing the message on failure.
                if (StringUtil.isEmpty(recomid)) {
                    AppConfig.save_resourcecomplain(mContext, map, new ResultListener() {
                        @Override
                        public void onSuccess(String info, String message) {
                            toast(message);
                            finish();
                        }

                        @Override
                        public void onFailure(String message) {
                            toast(message);
                        }
                    });
                } else {
                    // Editing sends recomid along with the same fields and, on success, posts
                    // event code 38 on EventBus before closing.
                    map.put("recomid", recomid);
                    AppConfig.usercomplain_edit(mContext, map, new ResultListener() {
                        @Override
                        public void onSuccess(String info, String message) {
                            toast(message);
                            EventBus.getDefault().post(new EventCenter(38));
                            finish();
                        }

                        @Override
                        public void onFailure(String message) {
                            toast(message);
                        }
                    });
                }

            }
        });
    }


    /**
     * Copies imgList and drops blank entries from the copy to get the URLs to submit; imgList
     * itself is not changed.
     */
    public List<String> getSelectImage() {
        List<String> imgs = new ArrayList<>();
        imgs.addAll(imgList);
        for (int i = 0; i < imgs.size(); i++) {
            if (StringUtil.isEmpty(imgs.get(i))) {
                imgs.remove(i);
            }
        }
        return imgs;
    }

    /**
     * Wires both lists, types in a single column and images in a four-column grid. Both adapters
     * are built on the activity's own lists, which is why later code changes mList and imgList
     * directly and then only notifies.
     */
    private void initAdapter() {
        reportAdapter = new ReportAdapter(mList);
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        rvType.setAdapter(reportAdapter);

        reportSelectImageAdapter = new ReportSelectImageAdapter(imgList);
        rvImgRecycle.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvImgRecycle.setAdapter(reportSelectImageAdapter);

        reportSelectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A blank entry is the add tile; it opens the image source popup unless three
                // images are already attached (selectNum at or below zero).
                if (StringUtil.isEmpty(imgList.get(position))) {

                    if (selectNum <= 0) {
                        toast("最多只能上传三张图片！");
                        return;
                    }
                    selectImage();
                } else {
                    // Tapping a real image opens WebViewImageOpen with the non-blank URLs, the
                    // tapped URL and its position.
                    List<String> imgs = new ArrayList<>();
                    imgs.addAll(imgList);

                    for (int i = 0; i < imgs.size(); i++) {
                        if (StringUtil.isEmpty(imgs.get(i))) {
                            imgs.remove(i);
                        }
                    }

                    Intent intent = new Intent(mContext, WebViewImageOpen.class);
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imgs);
                    intent.putExtra("curImg", imgs.get(position));
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            }
        });

        reportSelectImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delect:
                        // The delete icon removes that entry and recomputes free slots on the
                        // basis that the trailing add tile is still present; ["a", "b", ""]
                        // becomes ["b", ""], giving 3 - (2 - 1) = 2.
                        imgList.remove(position);
                        adapter.notifyDataSetChanged();
                        selectNum = 3;
                        selectNum = selectNum - (imgList.size() - 1);
                        break;
                }
            }
        });

    }

    /**
     * 选择图片
     */
    public void selectImage() {
        // Shows a bottom popup offering the camera (type 1) or the gallery (any other value). Each
        // path first shows an explanation dialog, then requests the runtime permission, and starts
        // the capture only when it is granted. The results come back in onActivityResult.
        XingCeXjPop selectImg = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                if (type == 1) {
                    String[] permissions = {Manifest.permission.CAMERA};
                    MyDialogUtil.dialog(
                            mContext,
                            "上传图片拍照需要相机权限，是否同意授权？",
                            new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... permission) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(@NonNull String[] permissions) {
                                            // onActivityResult falls back to
                                            // CameraUtils.getCurrentPhotoPath when the returned
                                            // media list is empty.
                                            CameraUtils.dispatchTakePictureIntent(ReportActivity.this, false);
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
                            },
                            permissions);
                } else {
                    MyDialogUtil.dialog(mContext,
                            "上传图片打开相册需要读写权限，是否同意授权？",
                            new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... permission) {

                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(@NonNull String[] permissions) {
                                            // Gallery picker for a single image, with no in-picker
                                            // camera, crop or compression; it returns under
                                            // request code 188, which onActivityResult handles.
                                            PictureSelector.create(ReportActivity.this)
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
                            },
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        selectImg.setPopupGravity(Gravity.BOTTOM);
        selectImg.showPopupWindow();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                final List<String> selectList1 = new ArrayList<>();
                showLoading("文件处理中...");

                String[] strings = new String[selectList.size()];

                if (selectList == null || selectList.size() == 0) {
                    strings = new String[1];
                    strings[0] = CameraUtils.getCurrentPhotoPath();
                } else {
                    strings = new String[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).isCut()) {
                            strings[i] = selectList.get(i).getCutPath();
                        } else {
                            strings[i] = selectList.get(i).getPath();
                        }
                    }
                }

                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();

                // Runs asynchronously; on success each output path becomes a File and all are
                // handed to upload together, while on failure nothing is uploaded and a toast is
                // shown.
                Tiny.getInstance().source(strings).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        if (isSuccess) {
                            for (int i = 0; i < outfile.length; i++) {
                                selectList1.add(outfile[i]);
                            }

                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < selectList1.size(); i++) {
                                files.add(new File("" + selectList1.get(i)));
                            }

                            dismissLoading();
                            upload(files);

                        } else {
                            dismissLoading();
                            toast("图片压缩出错");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posts the files to uploadSupImg with an empty parameter map. On success info is parsed as a
     * list of URL strings; blank entries are taken out of imgList, the URLs appended, free slots
     * recomputed and the add tile re-added so it stays last.
     */
    private void upload(List<File> files) {
        ApiClient.requestNetPost(
                mContext,
                AppConfig.uploadSupImg,
                "上传中...",
                new HashMap<>(),
                files,
                new ResultListener() {
                    @Override
                    public void onSuccess(String info, String message) {
                        ArrayList<String> imgs = new ArrayList<>(FastJsonUtil.getList(info, String.class));

                        for (int i = 0; i < imgList.size(); i++) {
                            if (StringUtil.isEmpty(imgList.get(i))) {
                                imgList.remove(i);
                            }
                        }
                        imgList.addAll(imgs);
                        // Counted before the blank tile is re-added, so there is no minus one
                        // here: ["a", "b"] gives 3 - 2 = 1, and then "" makes the list ["a", "b",
                        // ""].
                        selectNum = 3;
                        selectNum = selectNum - imgList.size();
                        imgList.add("");
                        reportSelectImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });


    }


    /**
     * Loads the complaint types with an empty request map and appends them to mList; a null parse
     * result adds nothing. setUpdateInfo runs only after a successful load, so an edit screen
     * stays unfilled if this request fails.
     */
    private void getType() {
        AppConfig.resourcecomplain_list(
                mContext,
                new HashMap<>(),
                new ResultListener() {
                    @Override
                    public void onSuccess(String info, String message) {

                        List<JuBaoModel> reportModels = FastJsonUtil.getList(info, JuBaoModel.class);
                        if (reportModels != null) {
                            mList.addAll(reportModels);
                        }
                        reportAdapter.notifyDataSetChanged();

                        setUpdateInfo();

                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
