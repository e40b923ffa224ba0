/*
 * Runs a feedback screen with two panes: a list of the user's earlier feedback from the server,
 * and a form that posts new feedback with text, up to five uploaded images and a category. The
 * `type` field holds the current category code; it filters the list request and is sent with a
 * submission. `imgList` holds uploaded image URLs plus an empty-string placeholder that the image
 * grid shows as its add cell. Picked or captured images go through `onActivityResult`, where they
 * are compressed with Tiny, uploaded, and their returned URLs added to `imgList`. `setKjLayout`
 * shows the task-type grid only when `type` is 4 and the form pane is visible.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brabenia.app.adapter.FankuiLeixingAdapter;
import com.brabenia.app.adapter.FankuiListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.FankuiModel;
import com.brabenia.app.entity.TaskTypeModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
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

/**
 * 我的反馈
 */
public class MyFankuiActivity extends BaseActivity {
    /**
     * Three-column image grid on the form pane, driven by `adapter` over `imgList`.
     */
    @BindView(R.id.img_recycle)
    RecyclerView mRvRecycle;
    /**
     * Tab headers; `initTab` recolours them and swaps the underline views `mView1` and `mView2`.
     */
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    /**
     * `ll_1` is the list pane and `ll_2` the form pane; `showPopWindow` and `setKjLayout` read
     * their visibility to decide what to show.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    RelativeLayout ll_2;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Filled asynchronously by `getMyUserInfo`; `initData` reads its head image for every row's
     * avatar.
     */
    UserInfoModel mModel;
    FankuiListAdapter mAdapter;
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    BjImageAdapter adapter;
    @BindView(R.id.tv_zt)
    TextView tv_zt;
    PopupWindow popupWindow;
    /**
     * Category code from 0 to 6; 0 means no filter, so it is left out of both the list request and
     * the submission.
     */
    int type=0;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    /**
     * A non-empty `task_id` opens the form directly with category 4, and `submit` forwards it.
     */
    String task_id;
    int is_corecourse;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.ll_task_type)
    RelativeLayout ll_task_type;

    /**
     * `Bundle` returns null for a missing string key and 0 for a missing int key, so a missing
     * `task_id` keeps the normal two-tab start.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        task_id = extras.getString("task_id");
        is_corecourse = extras.getInt("is_corecourse");
    }

    /**
     * `typeList` is shared by `fenkuitypeAdapter`, `getTypeSelect`, `setKjLayout` and
     * `getTastTypeList`; each item's select flag is the only selection state.
     */
    FankuiLeixingAdapter fenkuitypeAdapter;
    List<TaskTypeModel> typeList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_fankui);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up adapters and listeners, fetches the user info (whose callback loads the list),
     * optionally jumps to the form for a task, then fetches the task types.
     */
    @Override
    protected void initLogic() {
        setTitle("我的反馈");
        // The hint text is shown only when the `is_corecourse` extra equals 1.
        if (is_corecourse==1){
            tv_tishi.setVisibility(View.VISIBLE);
        }else{
            tv_tishi.setVisibility(View.GONE);
        }
        initAdapter();
        click();
        // The list is loaded only inside this callback, so `mModel` is set before `initData`
        // copies the avatar into rows.
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel model) {
                mModel = model;
                initData();
            }
        });
        // `initTab(2)` must run first because it writes `type=1`; `type` is then overwritten with
        // 4. For example, `initTab` calls `setKjLayout` while `type` is 1, hiding the task-type
        // grid, and the grid appears later when `getTastTypeList` succeeds and calls `setKjLayout`
        // with `type` 4 and `ll_2` visible.
        if (!StringUtil.isEmpty(task_id)) {
            initTab(2);
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            type=4;
            tv_zt.setText("课件播放");
            // Loads the list filtered by category 4.
            initData();
        }
        getTastTypeList();
    }

    /**
     * Binds the three adapters to their lists; the lists are mutated in place later, so the
     * adapters must keep these same list instances.
     */
    private void initAdapter() {
        mAdapter = new FankuiListAdapter(mList);
        rv_recycle.setAdapter(mAdapter);
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new BjImageAdapter(imgList, false);
        mRvRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        mRvRecycle.setAdapter(adapter);
        // The empty string is the add-image cell; the click handler in `click()` treats any ""
        // entry as "open picker".
        imgList.add("");

        fenkuitypeAdapter = new FankuiLeixingAdapter(typeList);
        rv_type.setAdapter(fenkuitypeAdapter);
        rv_type.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        // Each tap flips that item's select flag, so several task types can be selected at once.
        fenkuitypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (typeList.get(position).isSelect()){
                    typeList.get(position).setSelect(false);
                }else{
                    typeList.get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Joins the `cdata_id` of selected items with commas by stripping `List.toString` formatting;
     * for example ids 3 and 7 give "[3, 7]", which becomes "3,7". Returns "" when nothing is
     * selected.
     */
    public String getTypeSelect(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isSelect()){
                list.add(""+typeList.get(i).getCdata_id());
            }
        }
        if (list.size()!=0){
            return list.toString().replace("[", "").replace("]", "").replace(" ","");
        }
        return "";
    }

    List<FankuiModel> mList = new ArrayList<>();

    /**
     * Requests page 1 with a limit of 999 rows and adds `type` only when it is nonzero.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", "999");
        map.put("p", "1");
        if (type!=0) {
            map.put("type", type);
        }
        ApiClient.requestNetPost(mContext, AppConfig.feedbacklist, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<FankuiModel> list = FastJsonUtil.getList(data, "rows", FankuiModel.class);
                // A null parse result leaves `mList` as it was, but the empty-state check below
                // still runs.
                if (list != null) {
                    mList.clear();
                    mList.addAll(list);
                    for (int i = 0; i < mList.size(); i++) {
                        // Every row gets the current user's head image, since the list holds only
                        // this user's feedback.
                        mList.get(i).setAvater(mModel.getUserthumbhead());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Shows the no-data view whenever the list is empty after the request.
                if (mList.size() == 0) {
                    rv_nodata.setVisibility(View.VISIBLE);
                } else {
                    rv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    List<String> imgList = new ArrayList<>();

    /**
     * `count` is `imgList.size()` including the placeholder, so with 5 uploads plus "" the count
     * is 6, 6 - 6 = 0, and picking is refused.
     */
    public void openImg(int count) {
        if (6 - count <= 0) {
            toast("您最多可以上传5张图片");
            return;
        }
        // Choice 1 takes a photo; any other choice opens the gallery. Both paths show an
        // explanation dialog first and request runtime permissions only after the user confirms
        // it.
        XingCeXjPop mPop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int choice) {
                if (choice == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permission) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permissions) {
                                    // The photo returns through `onActivityResult`, which falls
                                    // back to `CameraUtils.getCurrentPhotoPath()` when
                                    // `PictureSelector` yields no selection.
                                    CameraUtils.dispatchTakePictureIntent(MyFankuiActivity.this, false);
                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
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
                                public void permissionGranted(String[] permissions) {
                                    // Opens the gallery for one image with cropping and
                                    // compression off; the result arrives with
                                    // `PictureConfig.CHOOSE_REQUEST`.
                                    PictureSelector.create(MyFankuiActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)
                                            .isCamera(false)
                                            .enableCrop(false)// 是否裁剪  true or false
                                            .compress(false)
                                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                            .circleDimmedLayer(false)// 是否圆形裁剪
                                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                            .rotateEnabled(true) // 裁剪是否可旋转图片
                                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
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
        // The source chooser slides up from the bottom of the screen.
        mPop.setPopupGravity(Gravity.BOTTOM);
        mPop.showPopupWindow();
    }

    /**
     * Wires the image grid, both tabs, submit and the category label; the image listener is
     * attached only if `initAdapter` has already created `adapter`.
     */
    private void click() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The placeholder cell opens the picker; any other cell opens the viewer with
                    // the full URL list minus the placeholder and the tapped URL.
                    if (imgList.get(position).equals("")) {
                        openImg(imgList.size());
                    } else {
                        ArrayList<String> showList = new ArrayList<>();
                        showList.addAll(imgList);
                        for (int i = 0; i < showList.size(); i++) {
                            if (showList.get(i).equals("")) {
                                showList.remove(i);
                            }
                        }
                        Intent mIntent = new Intent(mContext, WebViewImageOpen.class);
                        mIntent.putStringArrayListExtra("imageUrls", showList);
                        mIntent.putExtra("curImg", imgList.get(position));
                        mIntent.putExtra("index", position);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        }
        // The list tab reloads with the current `type` as its filter; the form tab below only
        // switches panes.
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTab(1);
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                initData();
            }
        });
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTab(2);
                ll_2.setVisibility(View.VISIBLE);
                ll_1.setVisibility(View.GONE);
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `submit` runs only when `Utils.isFastClick()` returns true.
                if (Utils.isFastClick()) {
                    submit();
                }
            }
        });
        tv_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(tv_zt);
            }
        });
    }

    /**
     * Validates that the text is non-empty, no more than 200 characters, and that at least one
     * task type is selected for category 4, then posts the feedback.
     */
    private void submit() {
        if (mEtText.getText().toString().equals("")) {
            toast("请填写反馈");
            return;
        }
        if (mEtText.getText().toString().length()>200){
            toast("反馈意见文字超出规定字数");
            return;
        }
        if (type==4){
            // This local `type` shadows the field only inside this block; the checks further down
            // read the field.
            String type = getTypeSelect();
            if (StringUtil.isEmpty(type)){
                toast("请选择课件反馈类型");
                return;
            }
        }

        String cont = mEtText.getText().toString();
        // Drops the placeholder before joining, so `imgList` ["", "u1", "u2"] becomes "u1,u2".
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).equals("")) {
                imgList.remove(i);
            }
        }
        String fielurl = imgList.toString().replace("[", "").replace("]", "").replace(" ", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("cont", cont);
        map.put("fileurl", fielurl);
        map.put("p", "1");
        map.put("limit", "999");
        // `type`, `task_id` and the comma-joined `task_type` are sent only when they apply;
        // `task_id` is sent only for category 4 and when it is present.
        if (type!=0) {
            map.put("type", type);
            if (type==4){
                if (!StringUtil.isEmpty(task_id)) {
                    map.put("task_id", task_id);
                }
                map.put("task_type", getTypeSelect());
            }
        }
        // On success the screen returns to the list pane, reloads it, and resets the form to empty
        // text and a grid holding only the placeholder.
        ApiClient.requestNetPost(mContext, AppConfig.feedback, "保存中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                initTab(1);
                initData();
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                mEtText.setText("");
                imgList.clear();
                imgList.add("");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                // The placeholder was removed before posting, so it is put back at the front for
                // the add cell to reappear.
                imgList.add(0, "");
                adapter.notifyDataSetChanged();
                toast(errorMsg);
            }
        });
    }

    /**
     * Tab 1 highlights the list; tab 2 highlights the form and resets the category to 1 with its
     * label. Both end by re-evaluating the task-type grid.
     */
    public void initTab(int type) {
        if (type == 1) {
            mTv1.setTextColor(Color.parseColor("#ff4082fa"));
            mView1.setVisibility(View.VISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
        }
        if (type == 2) {
            mTv2.setTextColor(Color.parseColor("#ff4082fa"));
            mView2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            MyFankuiActivity.this.type=1;
            tv_zt.setText("其他");
        }
        setKjLayout();
    }

    /**
     * Builds the category popup; every option sets `type` and the label, then calls `dismisPop`,
     * which refreshes the task-type grid and reloads the list.
     */
    private void showPopWindow(View view) {
        //1.加载view
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_class_fankui,
                null);
        LinearLayout ll_qb = contentView.findViewById(R.id.ll_qb);
        LinearLayout ll_jy = contentView.findViewById(R.id.ll_jy);
        LinearLayout ll_xz = contentView.findViewById(R.id.ll_xz);
        LinearLayout ll_pj = contentView.findViewById(R.id.ll_pj);
        LinearLayout ll_fx = contentView.findViewById(R.id.ll_fx);
        LinearLayout ll_cj = contentView.findViewById(R.id.ll_cj);
        LinearLayout ll_app = contentView.findViewById(R.id.ll_app);
        // The "全部" option (type 0) is offered only from the list pane; opening the popup from the
        // form pane forces `type` to 1 at once.
        if (ll_1.getVisibility()==View.VISIBLE) {
            ll_qb.setVisibility(View.VISIBLE);
        }else{
            ll_qb.setVisibility(View.GONE);
            type=1;
            tv_zt.setText("其他");
        }
        ll_qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=0;
                dismisPop();
                tv_zt.setText("全部");
            }
        });
        ll_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                dismisPop();
                tv_zt.setText("其他");
            }
        });
        ll_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                dismisPop();
                tv_zt.setText("登陆注册");
            }
        });
        ll_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=3;
                dismisPop();
                tv_zt.setText("课程学习");

            }
        });
        ll_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=4;
                dismisPop();
                tv_zt.setText("课件播放");

            }
        });
        ll_cj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=5;
                dismisPop();
                tv_zt.setText("成绩证书");
            }
        });
        ll_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=6;
                dismisPop();
                tv_zt.setText("App问题");
            }
        });

        //2.弹窗的宽度
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //3.设置背景
        popupWindow.setTouchable(true);
        // Opens a focusable, full-width popup anchored at the category label.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow.showAsDropDown(view);
        //设置弹窗的显示位置
        //下拉进行显示，后两个参数是偏移量
        popupWindow.showAsDropDown(view, 0, -30);
        //居中显示
        popupWindow.showAtLocation(view, Gravity.CENTER,0,0);

    }
    /**
     * Runs after every category pick: closes the popup, shows or hides the task-type grid for the
     * new `type`, and reloads the list with that filter.
     */
    public void dismisPop(){
        if (popupWindow!=null) {
            popupWindow.dismiss();
        }
        setKjLayout();

        initData();
    }

    /**
     * Showing the grid also clears every selection, so switching to category 4 always starts with
     * nothing picked.
     */
    private void setKjLayout() {
        // 当选择课件反馈时，需要展示反馈的分类
        if (type == 4 && ll_2.getVisibility() == View.VISIBLE) {
            ll_task_type.setVisibility(View.VISIBLE);
            for (int i = 0; i < typeList.size(); i++) {
                typeList.get(i).setSelect(false);
            }
            fenkuitypeAdapter.notifyDataSetChanged();
        } else {
            ll_task_type.setVisibility(View.GONE);
        }
    }


    /**
     * 获取课件反馈类型
     */
    private void getTastTypeList() {
        // Replaces `typeList` with the server's task types; it is cleared even when parsing yields
        // null, then `setKjLayout` shows the grid if the form is already on category 4.
        AppConfig.feedvideolist(mContext, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<TaskTypeModel> list = FastJsonUtil.getList(data, TaskTypeModel.class);
                typeList.clear();
                if (list != null) {
                    typeList.addAll(list);
                }
                setKjLayout();
            }

            @Override
            public void onFailure(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * Events from `EventCenter` are ignored on this screen.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Handles both camera and gallery results: it resolves file paths, compresses them, uploads
     * them, and merges the returned URLs into `imgList`.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照结果回调
                case 1:
                //选择照片的回调
                case PictureConfig.CHOOSE_REQUEST:
                    showLoading("文件处理中...");
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // `mImageList` is cleared per result, so only this batch is uploaded.
                    mImageList.clear();
                    String[] imgArr;
                    // An empty selection is treated as a camera capture and uses the path
                    // `CameraUtils` recorded.
                    if (selectList == null || selectList.size() == 0) {
                        imgArr = new String[1];
                        imgArr[0] = CameraUtils.getCurrentPhotoPath();
                    } else {
                        imgArr = new String[selectList.size()];
                        for (int i = 0; i < selectList.size(); i++) {
                            // A cropped image's `getCutPath` is used in place of its original
                            // path.
                            if (selectList.get(i).isCut()) {
                                imgArr[i] = selectList.get(i).getCutPath();
                            } else {
                                imgArr[i] = selectList.get(i).getPath();
                            }
                        }
                    }
                    // Compresses all paths as files with default Tiny options; the callback
                    // receives the output paths in `outfile`.
                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(imgArr).batchAsFile().withOptions(compressOptions)
                            .batchCompress(new FileBatchCallback() {
                                @Override
                                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                                    if (isSuccess) {
                                        for (int i = 0; i < outfile.length; i++) {
                                            // `mImageList` stores one `ImageModel` per compressed
                                            // file with its batch index and path.
                                            mImageList.add(new ImageModel(i, outfile[i], 1));
                                        }
                                        List<File> fileList = new ArrayList<>();
                                        for (int i = 0; i < mImageList.size(); i++) {
                                            // Builds the upload file list from the compressed
                                            // paths.
                                            fileList.add(new File(mImageList.get(i).getShow_img() + ""));
                                        }
                                        // The compression loading dialog is closed before the
                                        // upload request starts.
                                        dismissLoading();
                                        ApiClient.requestNetPost(MyFankuiActivity.this, AppConfig.uploadSupImg, "上传中...", new HashMap<String, Object>(), fileList, new ResultListener() {
                                            @Override
                                            public void onSuccess(String data, String msg) {
                                                List<String> list = FastJsonUtil.getList(data, String.class);
                                                if (list != null) {
                                                    // Appends the URLs, removes the placeholder and
                                                    // reinserts it at index 0. For example, ["", "u1"]
                                                    // plus ["u2"] becomes ["u1", "u2"] and then ["",
                                                    // "u1", "u2"].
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

                    break;
            }
        }
    }

    /**
     * Holds compressed files of the current result only; it is rebuilt in `onActivityResult` and
     * not read elsewhere.
     */
    List<ImageModel> mImageList = new ArrayList<>();
}
