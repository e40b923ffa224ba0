/*
 * Shows one discussion comment passed in through the launch extras, lists its replies page by
 * page, and lets the user reply (optionally with uploaded images), like it, report it or withdraw
 * a report, and delete it when they wrote it. The PingLunModel in model is the shared anchor: its
 * drid, cid and uid feed the reply list request, the like and report requests, the delete request
 * and the reply dialog. Replies are held in mList, which getData fills and the adapter reads; the
 * page counter p and SmartRefreshLayout state decide whether a call replaces or appends. Image
 * replies run openImg, then onActivityResult (compress, upload), which grows imglist, then the
 * send button in plDialog, which turns text and URLs into HTML for pinglun3.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.adapter.JuBaoAdapter;
import com.brabenia.app.adapter.PingLunInfo3Adapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.JuBaoModel;
import com.brabenia.app.entity.PingLunModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.Utils;
import com.brabenia.app.util.XingCeXjPop;
import com.brabenia.app.view.dialog.CommonDialog;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 评论回复区
 */
public class TaoLunPinglunzPlActivity extends BaseActivity {


    /**
     * Header views for the single comment held in model; initData fills them once, so they must
     * already be bound by ButterKnife when it runs.
     */
    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_jscy)
    TextView mTvJscy;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.tv_pl)
    TextView mTvPl;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    /**
     * Although typed as a TextView, clicking it opens the reply dialog; submit also reads and
     * clears its text.
     */
    @BindView(R.id.et_text)
    TextView mEtText;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    /**
     * Opens the report/delete menu, but only after the report reasons have been fetched from the
     * server.
     */
    @BindView(R.id.tv_caozuo)
    ImageView tv_caozuo;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tao_lun_info2);
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so absent type, cid or module fall back to 0; a
     * missing model stays null and initData then closes the screen.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type");
        cid = extras.getInt("cid");
        module = extras.getInt("module");
        model = (PingLunModel) extras.get("model");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    PingLunInfo3Adapter adapter;
    /**
     * type picks the toolbar title and, in pinglun3, which endpoint a reply goes to; cid is sent
     * with the list, reply and submit requests.
     */
    int type = 0, cid = 0;
    int module = 0;
    /**
     * The parent comment whose replies are shown; its drid is sent as "point" when listing and as
     * the parent id when replying.
     */
    PingLunModel model = null;

    @Override
    protected void initLogic() {
        // A type outside 0 to 4 matches no case and leaves the title as it was.
        switch (type) {
            case 0:
                setTitle("全部讨论区");
                break;
            case 1:
                setTitle("综合讨论区");
                break;
            case 2:
                setTitle("课堂讨论区");
                break;
            case 3:
                setTitle("教师解答区");
                break;
            case 4:
                setTitle("精华帖");
                break;
        }
        tv_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reasons request carries no parameters; the menu below is built only from its
                // answer.
                Map<String, Object> map = new HashMap<>();
                ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "提交中..", map, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String message) {
                        List<JuBaoModel> list = FastJsonUtil.getList(result, JuBaoModel.class);
                        // With a null or empty reasons list the menu is not shown at all, so the
                        // delete option in it is unreachable too.
                        if (list != null && list.size() != 0) {
                            // popupWindow1 is about to be replaced, so any menu still open is
                            // dismissed first.
                            dismisPop1();
                            showPopWindow(v, list);
                        } else {
                            ToastUtil.toast("没有获取到举报信息数据");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(msg);
                    }
                });
            }
        });

        // Loads the header and first page before the refresh listeners are attached; on a null
        // model initData finishes the activity.
        initData();
        // Load more asks for the next page; pull to refresh restarts from page 1 (see getData).
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mEtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when Utils.isFastClick() returns true, the same gate the like
                // handler uses.
                if (Utils.isFastClick()) {
                    String s = "";
                    // The name shown in the dialog prefers uname, then tname, then the fixed
                    // platform-user label, matching the header in initData.
                    if (model.getUname() != null) {
                        s = s + model.getUname();
                    } else if (model.getTname() != null) {
                        s = s + model.getTname();
                    } else {
                        s = s + "平台用户";
                    }
                    // Type 3 makes the dialog header read "评论@" plus the name, and the drid
                    // becomes the parent id sent by pinglun3.
                    plDialog(3, s, model.getDrid());

                }
            }
        });
        mTvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // Passes mTvZan itself so dianz can keep the liked state in its tag and update its
                // count and icon.
                dianz(model.getCid(), model.getDrid(), mTvZan);
            }
        });

    }


    /**
     * The bottom sheet listing report reasons; closePopupWindow sets it back to null.
     */
    PopupWindow pop;

    private void showPop(List<JuBaoModel> list) {
        // Resetting the chosen reason to 0 means pressing confirm without picking one hits the
        // guard in jubao and shows a prompt instead of sending.
        id = 0;
        View view = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView mRvRecycle = view.findViewById(R.id.rv_recycle);
        TextView mTvQuxiao = view.findViewById(R.id.tv_quxiao);
        TextView mTvQueding = view.findViewById(R.id.tv_queding);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter adapter = new JuBaoAdapter(list);
        mRvRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every reason is cleared, the tapped one is marked, and its
                // cdata_id becomes the reason that confirm sends.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                id = list.get(position).getCdata_id();

                adapter.notifyDataSetChanged();
            }
        });

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //添加pop窗口关闭事件
        WindowManager.LayoutParams params2 = getWindow().getAttributes();
        // Dims the activity to half opacity while the sheet is up; the dismiss listener restores
        // full opacity, including when the sheet closes by an outside touch.
        params2.alpha = 0.5f;
        getWindow().setAttributes(params2);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_quxiao:
                        closePopupWindow();
                        break;
                    case R.id.tv_queding:
                        closePopupWindow();
                        // Status 1 submits a report with the chosen reason for this comment's drid
                        // and cid.
                        jubao(id, model.getDrid(), model.getCid(), 1);
                        break;
                }

            }
        };
        mTvQuxiao.setOnClickListener(mClickListener);
        mTvQueding.setOnClickListener(mClickListener);

    }

    /**
     * modules is the reason id sent as "reason" and status is 1 to report, 0 to withdraw; the
     * empty-reason check applies only when reporting, so a withdrawal goes through with whatever
     * id holds.
     */
    private void jubao(int modules, int id, int cid, int status) {
        if (modules == 0 && status == 1) {
            ToastUtil.toast("请选择举报内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cid", cid);
        map.put("status", status);
        map.put("type", 1);
        map.put("reason", modules);
        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                ToastUtil.toast(message);
                // Storing the new status flips the menu label on the next open, for example status
                // 1 shows the withdraw label and a tap then calls jubao with 0.
                model.setStatus(status);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


    /**
     * Acts only on a showing sheet; clearing the field lets showPop build a fresh one next time.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    PopupWindow popupWindow1;

    /**
     * Builds the menu with a delete row and a report row that doubles as withdraw.
     */
    private void showPopWindow(View parent, List<JuBaoModel> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_meum_scjb, null);
        LinearLayout mLlSc = view.findViewById(R.id.ll_sc);
        LinearLayout mllJb = view.findViewById(R.id.ll_jb);
        TextView mTvText = view.findViewById(R.id.tv_text);
        View lins_view = view.findViewById(R.id.lins_view);
        // The delete row and its divider stay visible only when the comment's uid equals the
        // logged-in user's id.
        if (model.getUid() != MyApplication.getInstance().getUserInfo().getUser_id()) {
            lins_view.setVisibility(View.GONE);
            mLlSc.setVisibility(View.GONE);

        }

        // A status of 1 labels the row as withdrawing a report; any other value labels it as
        // reporting.
        if (model.getStatus() == 1) {
            mTvText.setText("取消举报");
        } else {
            mTvText.setText("举报");
        }
        mLlSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop1();
                taolunDelect();
            }
        });
        mllJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 opens the reason sheet; any other status sends a withdrawal straight
                // away without asking for a reason.
                if (model.getStatus() == 0) {
                    dismisPop1();
                    showPop(list);
                } else {
                    dismisPop1();
                    jubao(id, model.getDrid(), model.getCid(), 0);
                }
            }
        });
        // The fourth constructor argument makes the menu focusable, so it takes touches until
        // dismissed.
        popupWindow1 = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow1.showAsDropDown(parent);
        popupWindow1.showAsDropDown(parent, 0, -30);
        popupWindow1.showAtLocation(parent, Gravity.CENTER, 0, 0);

    }

    /**
     * Dismisses without clearing the field, so popupWindow1 keeps pointing at the last menu.
     */
    public void dismisPop1() {
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }

    /****
     * 删除讨论区
     */
    public void taolunDelect() {
        // The owner check is repeated here even though showPopWindow already hides the row for
        // other users.
        int oid = MyApplication.getInstance().getUserInfo().getUser_id();
        if (oid != model.getUid()) {
            ToastUtil.toast("您只能删除自己发布的评论");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The request names the comment by drid and suffix; type 2 is sent as a fixed value.
        map.put("id", model.getDrid());
        map.put("suffix", model.getSuffix());
        map.put("type", 2);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                // After a successful delete the screen closes and an EventCenter with code 16 is
                // posted on the default EventBus for any subscriber to react to.
                finish();
                ToastUtil.toast(message);
                EventBus.getDefault().post(new EventCenter<>(16));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


    /**
     * The webview shows the comment body as rich text; the title view is filled but then hidden in
     * initData.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webview)
    WebView mWebview;

    /**
     * Fills the header from model and loads the first reply page; it must run after binding and
     * after the extras are read.
     */
    private void initData() {
        // Without a model nothing below can run, so the user is told and the activity closes.
        if (model == null) {
            toast("当前选择主题信息获取失败");
            finish();
            return;
        }

        GlideUtils.yuanxing(model.getThumb(), mIvAvater, R.mipmap.img_default_avatar_circle);
        if (model.getUname() != null) {
            mTvName.setText("" + model.getUname());
        } else if (model.getTname() != null) {
            mTvName.setText("" + model.getTname());
        } else {
            mTvName.setText("平台用户");
        }
        mTvTitle.setText("" + model.getCont());

        // The body is passed through StringUtil.getZyHtml before HtmlUtils renders it in the
        // webview.
        HtmlUtils.initRichText(mContext, mWebview, StringUtil.getZyHtml(model.getCont()));
        // The "" prefix turns the numeric like count, reply count and time into strings for
        // setText.
        mTvZan.setText("" + model.getPnums());
        mTvPl.setText("" + model.getRnums());
        mTvTime.setText("" + model.getCtime());

        mTvTitle.setVisibility(View.GONE);

        // Only an identity of 2 shows the extra tag view mTvJscy.
        if (model.getIdentity() == 2) {
            mTvJscy.setVisibility(View.VISIBLE);
        } else {
            mTvJscy.setVisibility(View.GONE);
        }
        initAdapter();
        getData(true);
    }

    /**
     * The TextView's tag records the liked state: a non-empty tag means liked. The tag is flipped
     * before the request, status "2" asks to unlike and "1" to like, and the success branch reads
     * the already flipped tag to choose the new look.
     */
    private void dianz(int discuss_id, int reply, TextView textView) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        // An unset tag or an empty string both count as not liked.
        if ((textView.getTag() != null && !textView.getTag().equals(""))) {
            //已经点赞,则执行取消点赞
            map.put("status", "2");
            textView.setTag("");
        } else {
            map.put("status", "1");
            textView.setTag("1");
        }

        map.put("cid", discuss_id);
        map.put("id", reply);
        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                try {
                    // Example: text "5" with no tag sends status 1 and sets tag "1"; on success
                    // the text becomes "6" with the highlight color and ic_zan2. A second tap
                    // sends status 2, clears the tag and on success shows "5" again with ic_zan1.
                    if (textView.getTag() != null && !textView.getTag().equals("")) {
                        textView.setTextColor(Color.parseColor("#4082FA"));
                        // Text that is not an integer makes parseInt throw; the empty catch then
                        // leaves the view as it was, with the tag already changed.
                        int a = Integer.parseInt(textView.getText().toString());
                        textView.setText("" + (a + 1));

                        Drawable nav_up;
                        nav_up = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        textView.setCompoundDrawables(nav_up, null, null, null);
                    } else {
                        int a = Integer.parseInt(textView.getText().toString());
                        textView.setText("" + (a - 1));
                        textView.setTextColor(Color.parseColor("#999999"));
                        Drawable nav_up;
                        nav_up = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        textView.setCompoundDrawables(nav_up, null, null, null);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the tag is flipped back, so the next tap sends the same status again.
                textView.setTag(textView.getTag() != null && !textView.getTag().equals("") ? "" : "1");
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * The one list instance the adapter shows; getData clears and refills it in place instead of
     * replacing it.
     */
    List<PingLunModel> mList = new ArrayList<>();

    private void initAdapter() {

        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter also receives this activity, not only the data.
        adapter = new PingLunInfo3Adapter(mList, this);
        mRvRecycle.setAdapter(adapter);
    }

    /**
     * id is the report reason picked in showPop; p is the 1-based page that getData requests;
     * limit is the page size.
     */
    int id = 0;
    int p = 1;
    int limit = 10;

    /**
     * A refresh sets p to 1 and re-enables load more; a load more raises p before sending and
     * lowers it again on failure, so a retry asks for the same page. Example: p at 2, load more
     * sends p 3, the call fails, p returns to 2.
     */
    private void getData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("module", "0");
        map.put("cid", cid);
        map.put("type", 3);
        // "point" is the parent comment's drid, so only replies to it come back; module is sent as
        // the fixed "0", not the field.
        map.put("point", model.getDrid());
        if (isRefresh) {
            p = 1;
            mSmart.setEnableLoadmore(true);
        } else {
            p++;
        }
        map.put("p", p);
        map.put("limit", limit);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                // The answer holds the page in "rows" and the total reply count in "count".
                List<PingLunModel> list = FastJsonUtil.getList(result, "rows", PingLunModel.class);
                int count = FastJsonUtil.getInt(result, "count");
                if (list != null) {

                    if (isRefresh) {
                        mList.clear();
                        mList.addAll(list);
                    } else {
                        mList.addAll(list);
                    }
                    // Load more is switched off once the collected replies reach the total; with
                    // count 23 and limit 10, pages 1, 2 and 3 give 10, 20 and 23 items and the
                    // third page disables it.
                    if (mList.size() >= count) {
                        mSmart.setEnableLoadmore(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (isRefresh) {
                        mSmart.finishRefresh();
                    } else {
                        mSmart.finishLoadmore();
                    }
                    if (mList.size() == 0) {
                        showNodata("当前主题暂无评论");
                    } else {
                        hideNodata();
                    }
                } else {
                    // A null rows list shows the empty notice but leaves mList and the adapter as
                    // they were.
                    showNodata("当前主题暂无评论");
                }
                // The base helper is called after the explicit finishRefresh or finishLoadmore
                // above, and on failure as well.
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String msg) {
                if (!isRefresh) {
                    p--;
                }
                toast(msg);
                finishRefresh(mSmart);
            }
        });
    }

    /**
     * Posts mEtText's text as a reply to this comment through the same endpoint and fields as
     * pinglun3's non-class branch, then clears the field, hides the keyboard and reloads from page
     * 1.
     */
    public void submit() {
        if (StringUtil.isEmpty(mEtText)) {
            toast("请输入评论内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("cid", cid);
        map.put("id", model.getDrid());
        map.put("identity", "student");
        // The text is passed through StringUtil.setZyHtml before sending, as the reply dialog
        // does.
        map.put("cont", StringUtil.setZyHtml(mEtText.getText().toString()));
        ApiClient.requestNetPost(mContext, AppConfig.dissave, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                toast(message);
                mEtText.setText("");
                hideSoftKeyboard2();
                getData(true);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * commonDialog is the reply dialog last opened; imglist holds URLs of images uploaded for it,
     * with an empty entry marking the add slot after an upload; mBjImageAdapter shows that list.
     */
    CommonDialog commonDialog = null;
    ArrayList<String> imglist;
    BjImageAdapter mBjImageAdapter;

    /**
     * Type 1 heads the dialog "回复: " plus the name, any other type "评论@" plus the name; id is the
     * parent that pinglun3 replies to.
     */
    public void plDialog(int type, String name, int id) {
        View mView = View.inflate(TaoLunPinglunzPlActivity.this, R.layout.dialog_pinglun, null);
        TextView mTvName = mView.findViewById(R.id.tv_name);
        if (type == 1) {
            mTvName.setText("回复: " + name);
        } else {
            mTvName.setText("评论@" + name);
        }
        EditText mEtTeText = mView.findViewById(R.id.et_text_te);
        mEtTeText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A new image list each time the dialog opens, so images from an earlier dialog are not
        // carried over.
        imglist = new ArrayList<>();
        mBjImageAdapter = new BjImageAdapter(imglist, false);
        RecyclerView mRecyclerView = mView.findViewById(R.id.recyclerView);
        mRecyclerView.setAdapter(mBjImageAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        mBjImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty entry opens the picker; tapping an uploaded image does nothing.
                if (StringUtil.isEmpty(imglist.get(position))) {
                    openImg();
                }

            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center()
                .setView(mView)
                .loadAniamtion();
        // Not cancelable, so the dialog goes away only through the close icon or a successful
        // send.
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.iv_guanbi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (commonDialog != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        builder.setOnClickListener(R.id.iv_xc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImg();
            }
        });
        builder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A send needs text or at least one entry in imglist; otherwise only a prompt is
                // shown.
                if (StringUtil.isEmpty(mEtTeText) && imglist.size() == 0) {
                    toast("评论和图片至少填写一个");
                } else {
                    String mCont = StringUtil.setZyHtml(mEtTeText.getText().toString());
                    Log.e("html", mCont);
                    String img = "";
                    // Each non-empty URL becomes an img tag 100 wide with automatic height; the
                    // empty add-slot entry is skipped.
                    for (int i = 0; i < imglist.size(); i++) {
                        if (!imglist.get(i).equals("")) {
                            img = img + "<img height=\"auto\" " + "width=" + "\"" + 100 + "\"" + " src=" + "\"" + imglist.get(i) + "\"></img>";
                        }
                    }
                    // The text and the images are wrapped in nested paragraphs, for example text
                    // "hi" and URL u give an outer overflow paragraph holding a break-word
                    // paragraph with the converted "hi" and a paragraph with u's img tag.
                    String cc = "<p style=" + "'overflow-y: auto;'>" + "<p style=" + "\"display: inline-block;" + "word-break: break-word;\">" + mCont + "</p>" + "<p>" + img + " </p>" + "</p>";
                    // The same isFastClick gate guards against sending twice from repeated taps.
                    if (Utils.isFastClick()) {
                        pinglun3(id, cc, builder);
                    }
                }
            }
        });
        commonDialog = builder.create();
        Window window = commonDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog window is given the application panel type and then anchored to the
            // bottom of the screen.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            window.setAttributes(params);
        }
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        commonDialog.show();
        // The keyboard is requested 100 ms after show so the dialog's edit field exists on screen
        // by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoPlayActivity.showSoftInputFromWindow(TaoLunPinglunzPlActivity.this, mEtTeText);
            }
        }, 100);

    }

    /**
     * A type of 2 posts to publishDiscussOnClass with the parent as "dfid" and the HTML as "txt";
     * any other type posts to dissave with "id" and "cont". Both send type 3, the cid and a
     * student identity.
     */
    private void pinglun3(int id, String mCont, CommonDialog.Builder builder) {
        Map<String, Object> map = new HashMap<>();
        String url = "";
        if (type == 2) {
            url = AppConfig.publishDiscussOnClass;
            map.put("dfid", id);
            map.put("txt", mCont);
            map.put("cid", cid);
            map.put("type", 3);
            map.put("identity", "student");
        } else {
            url = AppConfig.dissave;
            map.put("type", 3);
            map.put("cid", cid);
            map.put("id", id);
            map.put("identity", "student");
            map.put("cont", mCont);
        }
        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                toast(message);
                // The keyboard is hidden through the focused view of commonDialog before the
                // dialog is dismissed.
                if (commonDialog != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                builder.dismiss();
                // The list reloads from page 1 so the new reply appears; on failure the dialog
                // stays open with its text.
                getData(true);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Position 1 in the picker takes a photo after CAMERA is granted; any other position opens the
     * gallery after storage read and write are granted. Each path first shows an explanation
     * dialog, and declining either the dialog or the system prompt only shows a toast.
     */
    public void openImg() {
        XingCeXjPop pop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int position) {
                if (position == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permissions) {
                            String[] PERMISSIONS = permissions;
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // The taken photo is read back in onActivityResult through
                                    // CameraUtils.getCurrentPhotoPath.
                                    CameraUtils.dispatchTakePictureIntent(TaoLunPinglunzPlActivity.this, false);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }, PERMISSIONS);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permissions) {
                            String[] PERMISSIONS2 = permissions;
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {

                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // Gallery pick of a single image with cropping and compression
                                    // off; the result arrives in onActivityResult under request
                                    // code 188.
                                    PictureSelector.create(TaoLunPinglunzPlActivity.this)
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
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请打开读写权限");
                                }
                            }, PERMISSIONS2);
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
     * Compressed files of the current batch; cleared at the start of each result so an upload
     * sends only the new images.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1 or 188 are handled; anything else is ignored
        // without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == 188) {
                showLoading("文件处理中...");
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                mImageList.clear();
                String imgs[]=null;
                // Picked media use the cropped path when isCut() is true, else the original path;
                // with no picked media the last camera photo path is used instead.
                if (images != null && images.size() != 0) {
                    imgs=new String[images.size()];
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).isCut()) {
                            imgs[i]=images.get(i).getCutPath();
                        } else {
                            imgs[i]=images.get(i).getPath();
                        }
                    }
                } else {
                    imgs=new String[]{CameraUtils.getCurrentPhotoPath()};
                }

                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Tiny compresses the whole batch to files on a background path and reports once
                // for all of them through the callback.
                Tiny.getInstance().source(imgs).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                        if (isSuccess) {
                            for (int i = 0; i < outfiles.length; i++) {
                                mImageList.add(new ImageModel(i, outfiles[i], 1));
                            }
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                files.add(new File(mImageList.get(i).getShow_img() + ""));
                            }
                            // The processing indicator is closed before the upload, which shows
                            // its own progress text.
                            dismissLoading();
                            ApiClient.requestNetPost(TaoLunPinglunzPlActivity.this, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), files, new ResultListener() {
                                @Override
                                public void onSuccess(String result, String message) {
                                    // The upload answer is a list of image URLs that are appended
                                    // to the dialog's imglist.
                                    List<String> list = FastJsonUtil.getList(result, String.class);
                                    if (list != null) {
                                        imglist.addAll(list);
                                        // Empty entries are taken out and one empty entry is added
                                        // back at the end, so the grid keeps a single add slot
                                        // after the images.
                                        for (int i = 0; i < imglist.size(); i++) {
                                            if (imglist.get(i).equals("")) {
                                                imglist.remove(i);
                                            }
                                        }
                                        imglist.add("");
                                        mBjImageAdapter.notifyDataSetChanged();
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
                            // A failed compression sends nothing and leaves imglist unchanged.
                            dismissLoading();
                            toast("图片压缩出错");
                        }
                    }
                });
            }

        }
    }
}
