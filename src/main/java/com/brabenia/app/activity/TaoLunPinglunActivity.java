/*
 * Shows one discussion post with its replies, and lets the user reply, like, report or delete it.
 * The launch extras supply the area type, the course id and the post model. initLogic sets the
 * title and wires the listeners, then initData fills the header and loads page 1 through getData,
 * which refresh and load-more call again using p and limit. The action menu opens only after
 * report reasons are fetched, and jubao or taolunDelect sends the choice. Replies are written in a
 * bottom dialog where picked images are compressed, uploaded and embedded as img tags; a
 * successful reply reloads the list and makes onDestroy post an event.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.adapter.JuBaoAdapter;
import com.brabenia.app.adapter.PingLunInfoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.JuBaoModel;
import com.brabenia.app.entity.PingLunModel;
import com.brabenia.app.entity.TaolunModel;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 帖子回复
 */
public class TaoLunPinglunActivity extends BaseActivity {
    /**
     * Icon that opens the actions menu; tapping it first loads the report reasons from the server.
     */
    @BindView(R.id.tv_caozuo)
    ImageView tv_caozuo;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_pl)
    TextView mTvPl;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.tv_jscy)
    TextView mTvJscy;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    /**
     * Declared as a TextView; tapping it opens the reply dialog, and submit reads and clears its
     * text.
     */
    @BindView(R.id.et_text)
    TextView mEtText;


    /**
     * Bound to mList, so every change to mList must be followed by notifyDataSetChanged.
     */
    PingLunInfoAdapter adapter;
    /**
     * Area code from the extras (0 to 4), used for the title and passed on to the reply-detail
     * screen.
     */
    int type = 0;
    /**
     * Course id, sent with the list and reply requests and passed on to the reply-detail screen.
     */
    int cid = 0;
    int module = 0;
    /**
     * Post being shown; initData finishes the activity when it is null, and later handlers read it
     * without a check.
     */
    TaolunModel model = null;
    /**
     * Backing list of replies: replaced on refresh, appended to on load-more.
     */
    List<PingLunModel> mList = new ArrayList<>();
    /**
     * Set when a dialog reply succeeds, so onDestroy posts event 36 once the screen closes.
     */
    boolean isfb = false;
    /**
     * Report reason id chosen in the reason sheet; 0 means nothing is chosen, and jubao then
     * refuses to report.
     */
    int id = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type");
        cid = extras.getInt("cid");
        module = extras.getInt("module");
        model = (TaolunModel) extras.get("model");
    }

    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tao_lun_info2);
    }

    protected void initLogic() {
        // Any type outside 0 to 4 matches no case and leaves the default title.
        switch (type) {
            case 0://全部话题
                setTitle("全部讨论区");
                break;
            case 1://综合话题
                setTitle("综合讨论区");

                break;
            case 2://课堂话题
                setTitle("课堂讨论区");
                break;
            case 3://教师话题
                setTitle("教师解答区");
                break;
            case 4://精华帖
                setTitle("精华帖");
                break;
        }
        tv_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reasons request sends no parameters; an empty or unparsable reply stops here
                // with a toast, so the menu never opens without reasons.
                HashMap<String, Object> barram = new HashMap<>();
                ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "提交中..", barram, new ResultListener() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        List<JuBaoModel> list = FastJsonUtil.getList(response, JuBaoModel.class);
                        if (list == null || list.size() == 0) {
                            ToastUtil.toast("没有获取到举报信息数据");
                            return;
                        }
                        // Closes any earlier menu before a new one is shown at the tapped icon.
                        dismisPop1();
                        showPopWindow(v, list);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toast(message);
                    }
                });
            }
        });
        // Listeners are attached before initData, which may finish the activity when model is
        // null.
        initData();
        // Load-more asks for the next page and refresh reloads page 1; both share the paging state
        // p.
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
                // Type 1 gives the "回复:" header, and the reply targets the post's own dfid.
                plDialog(1, model.getDf_title(), model.getDfid());
            }
        });
        mTvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick returning false is treated as a repeated tap and ignored, so two
                // toggles are not sent back to back.
                if (!Utils.isFastClick()) return;
                dianz(model.getCid(), model.getDfid(), mTvZan);
            }
        });
    }

    /**
     * Reason-selection sheet; closePopupWindow dismisses it and clears this reference.
     */
    PopupWindow pop;

    /**
     * Shows a bottom sheet of report reasons with single selection; confirming reports with the
     * chosen reason.
     */
    private void showPop(List<JuBaoModel> list) {
        // Reset so that a reason picked in an earlier sheet is not reused.
        id = 0;
        View view = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView mRvRecycle = view.findViewById(R.id.rv_recycle);
        TextView mTvQuxiao = view.findViewById(R.id.tv_quxiao);
        TextView mTvQueding = view.findViewById(R.id.tv_queding);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter juBaoAdapter = new JuBaoAdapter(list);
        mRvRecycle.setAdapter(juBaoAdapter);
        juBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first so only the tapped row stays selected, e.g. tapping
                // row 2 after row 0 leaves only row 2 true.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                id = list.get(position).getCdata_id();
                adapter.notifyDataSetChanged();
            }
        });
        // 创建对象
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //需要设置一下此参数，点击外边可消失
        pop.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the activity to half opacity while the sheet is up; the dismiss listener restores
        // full opacity however it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Slides in from the bottom edge of the decor view, full width and as tall as its content.
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_quxiao:
                        closePopupWindow();
                        break;
                    case R.id.tv_queding:
                        closePopupWindow();
                        // The sheet is closed before reporting; jubao rejects id 0 with a toast,
                        // so confirming without a choice sends nothing.
                        jubao(id, model.getDfid(), model.getCid(), 1);
                        break;
                }
            }
        };
        mTvQuxiao.setOnClickListener(onClickListener);
        mTvQueding.setOnClickListener(onClickListener);

    }

    /**
     * Status 1 files a report that needs a reason id, status 0 withdraws one; the reason check
     * applies only when reporting.
     */
    private void jubao(int id, int dfid, int cid, int status) {
        if (id == 0 && status == 1) {
            ToastUtil.toast("请选择举报内容");
            return;
        }
        HashMap<String, Object> barram = new HashMap<>();
        barram.put("id", dfid);
        barram.put("cid", cid);
        barram.put("status", status);
        barram.put("type", 1);
        barram.put("reason", id);

        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", barram, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                ToastUtil.toast(msg);
                // The new status is mirrored locally, so the next menu shows 取消举报 after a report
                // and 举报 after a withdrawal.
                model.setStatus(status);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }

    /**
     * The reference is nulled after dismissing; nothing happens when the sheet is already closed.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Actions menu shown at tv_caozuo.
     */
    PopupWindow popupWindow1;

    /**
     * Builds the actions menu with a delete row and a report or cancel-report row, and shows it
     * next to the tapped view.
     */
    private void showPopWindow(View v, List<JuBaoModel> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_meum_scjb, null);
        LinearLayout mLlSc = view.findViewById(R.id.ll_sc);
        LinearLayout mLlJb = view.findViewById(R.id.ll_jb);
        TextView tv_text = view.findViewById(R.id.tv_text);
        View lins_view = view.findViewById(R.id.lins_view);

        // The delete row and its divider stay visible only when the post's uid equals the
        // logged-in user's id.
        if (model.getUid() != MyApplication.getInstance().getUserInfo().getUser_id()) {
            lins_view.setVisibility(View.GONE);
            mLlSc.setVisibility(View.GONE);
        }
        // The label follows the model status: 1 means this user already reported the post, any
        // other value offers a report.
        if (model.getStatus() == 1) {
            tv_text.setText("取消举报");
        } else {
            tv_text.setText("举报");
        }
        mLlSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop1();
                taolunDelect();
            }
        });
        mLlJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 opens the reason picker; any other status withdraws through jubao with
                // status 0, for which the reason id is not checked.
                if (model.getStatus() == 0) {
                    dismisPop1();
                    showPop(list);
                } else {
                    //取消举报
                    dismisPop1();
                    jubao(id, model.getDfid(), model.getCid(), 0);
                }
            }
        });
        //创建popupWindow对象
        popupWindow1 = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        // A background drawable is set so the focusable popup can close on touches outside it.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));

        //设置popWindow相对按钮的显示位置
        popupWindow1.showAsDropDown(v);
        popupWindow1.showAsDropDown(v, 0, -30);
        //showAtLocation方法设置在父控件的position位置
        popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Only dismisses; the reference is kept, and a second dismiss is harmless.
     */
    public void dismisPop1() {
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }

    /**
     * Repeats the owner check before sending the post id, its suffix and type 1 to the delete
     * endpoint.
     */
    public void taolunDelect() {
        if (MyApplication.getInstance().getUserInfo().getUser_id() != model.getUid()) {
            ToastUtil.toast("您只能删除自己发布的评论");
            return;
        }
        HashMap<String, Object> barram = new HashMap<>();
        barram.put("id", model.getDfid());
        barram.put("suffix", model.getSuffix());
        barram.put("type", 1);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", barram, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {

                // Closes this screen and posts event 16 on EventBus so subscribers can react to
                // the removal.
                finish();
                ToastUtil.toast(msg);
                EventBus.getDefault().post(new EventCenter(16));
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }

    /**
     * Fills the post header from the model, then sets up the adapter and loads the first page of
     * replies.
     */
    private void initData() {
        if (model == null) {
            toast("当前选择主题信息获取失败");
            finish();
            return;
        }
        // Loads the avatar as a circle, with a default picture as placeholder.
        GlideUtils.yuanxing(model.getThumb(), mIvAvater, R.mipmap.img_default_avatar_circle);
        // The name falls back from uname to tname, then to a fixed label when both are null.
        if (model.getUname() != null) {
            mTvName.setText(model.getUname() + "");
        } else if (model.getTname() != null) {
            mTvName.setText(model.getTname() + "");
        } else {
            mTvName.setText("平台用户");
        }
        // The body is HTML converted by StringUtil.getZyHtml and rendered in the WebView.
        HtmlUtils.initRichText(mContext, mWebview, StringUtil.getZyHtml(model.getCont()));
        mTvZan.setText(model.getPnums() + "");
        mTvPl.setText(model.getRnums() + "");
        mTvTime.setText(model.getCtime() + "");
        mTvTitle.setText(StringUtil.getZyHtml(model.getDf_title() + ""));
        // mTvJscy ends visible when identity is 2 or is_essence is 1, otherwise gone: identity 1
        // with essence 1 shows it, identity 1 with essence 0 hides it.
        if (model.getIdentity() == 2) {
            mTvJscy.setVisibility(View.VISIBLE);
        } else mTvJscy.setVisibility(View.GONE);
        if (model.getIs_essence() == 1) {
            mTvJscy.setVisibility(View.VISIBLE);
        } else if (model.getIdentity() != 2) mTvJscy.setVisibility(View.GONE);
        // The adapter must exist before getData, whose callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getData(true);


    }

    /**
     * Toggles a like; the view's tag holds the state, "1" meaning liked and null or empty meaning
     * not liked.
     */
    private void dianz(int cId, int dianz_id, TextView tvphone) {
        //点赞接口
        HashMap<String, Object> barram = new HashMap<>();
        barram.put("type", "1");
        // The tag is flipped before the request, so both callbacks read the state being requested.
        if (tvphone.getTag() == null || tvphone.getTag().equals("")) {
            barram.put("status", "1");//点赞
            tvphone.setTag("1");
        } else {
            barram.put("status", "2");//取消点赞
            tvphone.setTag("");
        }
        barram.put("cid", cId);
        barram.put("id", dianz_id);
        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", barram, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                // parseInt throws when the count text is not an integer, and the catch then leaves
                // the view as it was.
                try {
                    // After the flip, an empty tag means this was an unlike, so the count drops by
                    // one with grey text; otherwise it rises, e.g. "5" becomes "6" in blue with
                    // ic_zan2.
                    if (tvphone.getTag() == null || tvphone.getTag().equals("")) {
                        int yhqId = Integer.parseInt(tvphone.getText().toString()) - 1;
                        tvphone.setText(yhqId + "");
                        tvphone.setTextColor(Color.parseColor("#999999"));
                        Drawable nav_up = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvphone.setCompoundDrawables(nav_up, null, null, null);

                    } else {
                        int yhqId = Integer.parseInt(tvphone.getText().toString()) + 1;
                        tvphone.setText(yhqId + "");
                        tvphone.setTextColor(Color.parseColor("#4082FA"));
                        Drawable nav_up = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvphone.setCompoundDrawables(nav_up, null, null, null);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String message) {
                // Undoes the early flip so the tag again matches the state before the tap.
                if (tvphone.getTag() == null || tvphone.getTag().equals("")) {
                    tvphone.setTag("1");
                } else {
                    tvphone.setTag("");
                }
                ToastUtil.toast(message);
            }
        });
    }

    /**
     * Lists replies vertically; tapping one opens its own comment screen.
     */
    private void initAdapter() {
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PingLunInfoAdapter(mList, TaoLunPinglunActivity.this);
        mRvRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("cid", cid);
                bundle.putInt("module", module);
                bundle.putSerializable("model", mList.get(position));
                toActivity(TaoLunPinglunzPlActivity.class, bundle);
            }
        });

    }

    /**
     * The flag (which hides the type field) selects a refresh, reloading page 1 and replacing
     * mList, or a load-more that fetches the next page and appends.
     */
    private void getData(boolean type) {
        HashMap<String, Object> barram = new HashMap<>();
        // Module always goes as the string "0"; point names the post whose replies are listed.
        barram.put("module", "0");
        barram.put("cid", cid);//课程ID
        barram.put("type", 2);
        barram.put("point", model.getDfid());
        // A refresh resets p to 1 and re-enables load-more, which an earlier last page may have
        // switched off.
        if (type) {
            p = 1;
            mSmart.setEnableLoadmore(true);
        } else p++;
        barram.put("p", p);
        barram.put("limit", limit);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", barram, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                // The reply holds a rows array and a total count.
                List<PingLunModel> list = FastJsonUtil.getList(response, "rows", PingLunModel.class);
                int count = FastJsonUtil.getInt(response, "count");
                if (list != null) {
                    if (type) {
                        mList.clear();
                        mList.addAll(list);
                    } else {
                        mList.addAll(list);
                    }
                    // Load-more turns off once mList reaches count: with limit 10 and count 25,
                    // pages give 10, 20, then 25 at p=3, and 25 >= 25 disables it.
                    if (mList.size() >= count) {
                        mSmart.setEnableLoadmore(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (type) mSmart.finishRefresh();
                    else mSmart.finishLoadmore();
                    // An empty list shows the empty state, and so does a reply whose rows fail to
                    // parse.
                    if (mList.size() == 0) {
                        showNodata("当前主题暂无评论");
                    } else hideNodata();
                } else showNodata("当前主题暂无评论");
                // The base helper ends the refresh and load-more animations on success as well as
                // on failure.
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String message) {
                // A failed load-more rolls p back so the same page is asked for next time; a
                // refresh leaves p at 1.
                if (!type) p--;
                toast(message);
                finishRefresh(mSmart);
            }
        });
    }

    /**
     * Current page, starting at 1 and raised by each load-more.
     */
    int p = 1;
    /**
     * Page size sent with each list request.
     */
    int limit = 10;


    /**
     * Posts mEtText's text as a reply; category 2 posts go to the class endpoint with dfid and
     * txt, and others go to dissave with id and cont.
     */
    public void submit() {

        if (StringUtil.isEmpty(mEtText)) {
            toast("请输入评论内容");
            return;
        }
        HashMap<String, Object> barram = new HashMap<>();
        String url;
        if (model.getDf_cate() == 2) {
            //课堂讨论
            url = AppConfig.publishDiscussOnClass;
            barram.put("dfid", model.getDfid());//讨论ID
            barram.put("txt", StringUtil.setZyHtml(mEtText.getText().toString()));
            barram.put("cid", cid);
            barram.put("type", 2);
            barram.put("identity", "student");
        } else {
            url = AppConfig.dissave;//综合讨论
            barram.put("type", 2);//讨论区type
            barram.put("cid", cid);
            barram.put("id", model.getDfid());
            barram.put("identity", "student");
            barram.put("cont", StringUtil.setZyHtml(mEtText.getText().toString()));

        }
        // The fast-click guard runs after the params are built; a repeated tap returns before any
        // request is sent.
        if (!Utils.isFastClick()) return;
        ApiClient.requestNetPost(mContext, url, "", barram, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                toast(msg);
                mEtText.setText("");
                // Clears the field, hides the keyboard and reloads page 1 so the new reply
                // appears.
                hideSoftKeyboard2();
                getData(true);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity after the base onCreate has run.
        ButterKnife.bind(this);

    }


    /**
     * Dialog last built by plDialog; its focused view supplies the window token for hiding the
     * keyboard.
     */
    CommonDialog commonDialog = null;

    /**
     * Type 1 shows "回复: title" and any other type shows "评论@title"; about_id is the target that
     * pinglun posts to.
     */
    public void plDialog(int type, String title, int about_id) {
        View view = View.inflate(this, R.layout.dialog_pinglun, null);
        TextView tvname = view.findViewById(R.id.tv_name);
        if (type == 1) {
            tvname.setText("回复: " + title);
        } else {
            tvname.setText("评论@" + title);
        }

        EditText et_text = view.findViewById(R.id.et_text_te);
        et_text.setMovementMethod(ScrollingMovementMethod.getInstance());//如果EditText嵌套在ScrollView中，需使用setMovementMethod(ScrollingMovementMethod.getInstance())方法  才能保证其自身可上下滑动
        /**
         * 图片部分
         */
        imglist = new ArrayList<>();
        // A new image list is made for each dialog, so images from an earlier dialog are dropped;
        // onActivityResult adds to this same list.
        mBjImageAdapter = new BjImageAdapter(imglist, false);
        RecyclerView mRvRecycle = view.findViewById(R.id.recyclerView);
        mRvRecycle.setAdapter(mBjImageAdapter);
        mRvRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBjImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an empty entry, the placeholder that onActivityResult appends, opens the
                // picker; tapping an uploaded image does nothing.
                if (StringUtil.isEmpty(imglist.get(position))) {
                    openImg();
                }
            }
        });

        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center()
                .setView(view)
                .loadAniamtion();
        // Not cancelable, so the dialog closes only through the close button or a successful send.
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.iv_guanbi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (commonDialog != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the dialog's focused view, so a view there must
                    // hold focus.
                    imm.hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

                // Sending is blocked only when the text is empty and the image list has no entries
                // at all.
                if (StringUtil.isEmpty(et_text) && imglist.size() == 0) {

                    toast("评论和图片至少填写一个");

                    return;
                }
                String content = StringUtil.setZyHtml(et_text.getText().toString());
                Log.e("html", content);
                String imageStr = "";
                // Each non-empty URL becomes an img tag 100 px wide and the "" placeholder is
                // skipped, e.g. two URLs plus the placeholder give two tags.
                for (int i = 0; i < imglist.size(); i++) {
                    if (!imglist.get(i).equals("")) {
                        imageStr = imageStr + "<img height=\"auto\" width=\"100\" src=\"" + imglist.get(i) + "\"></img>";
                    }
                }
                // The text paragraph comes first, then one paragraph of images, both inside an
                // outer p.
                String html = "<p style='overflow-y: auto;'><p style=\"display: inline-block;word-break: break-word;\">"
                        + content + "</p><p>" + imageStr + " </p></p>";
                pinglun(about_id, html, builder);
            }
        });


        commonDialog = builder.create();
        Window window = commonDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window becomes an application panel before the dialog is shown at the bottom.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            window.setAttributes(params);
        }
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        commonDialog.show();
        // The keyboard is opened 100 ms later, after show, through a helper in VideoPlayActivity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                VideoPlayActivity.showSoftInputFromWindow(TaoLunPinglunActivity.this, et_text);
            }
        }, 100);
    }

    /**
     * Posts the HTML built by plDialog, choosing the endpoint and keys by df_cate just as submit
     * does.
     */
    private void pinglun(int aboutid, String content, CommonDialog.Builder builder) {
        HashMap<String, Object> barram = new HashMap<>();
        String url;
        if (model.getDf_cate() == 2) {
            //课堂讨论
            url = AppConfig.publishDiscussOnClass;
            barram.put("dfid", aboutid);//讨论ID
            barram.put("txt", content);
            barram.put("cid", cid);
            barram.put("type", 2);
            barram.put("identity", "student");
        } else {
            url = AppConfig.dissave;//综合讨论
            barram.put("type", 2);//讨论区type
            barram.put("cid", cid);
            barram.put("id", aboutid);
            barram.put("identity", "student");
            barram.put("cont", content);

        }
        ApiClient.requestNetPost(mContext, url, "", barram, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                toast(msg);
                mEtText.setText("");
                if (commonDialog != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The dialog is dismissed only on success, so the text stays for a retry after a
                // failure.
                builder.dismiss();
                // Records the publish for onDestroy's event, then reloads page 1 to show the
                // reply.
                isfb = true;
                getData(true);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }


    /**
     * Adapter for the dialog's image grid, replaced by each plDialog call.
     */
    BjImageAdapter mBjImageAdapter;
    /**
     * Uploaded image URLs, followed by one "" placeholder after each successful upload.
     */
    ArrayList<String> imglist;
    /**
     * Compressed local files of the latest pick; cleared on each result.
     */
    List<ImageModel> mImageList = new ArrayList<>();

    /**
     * A bottom popup offers album (0) or camera (1); each path shows a rationale dialog, then asks
     * for the runtime permissions.
     */
    public void openImg() {
        XingCeXjPop xingCeXjPop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {//0相册  1相机
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... str) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                                @Override
                                                public void permissionGranted(@NonNull String[] permissions) {
                                                    // The photo comes back in onActivityResult; when the
                                                    // selector yields no media, the path is read from
                                                    // CameraUtils.getCurrentPhotoPath.
                                                    CameraUtils.dispatchTakePictureIntent(TaoLunPinglunActivity.this, false);
                                                }

                                                @Override
                                                public void permissionDenied(@NonNull String[] permissions) {
                                                    ToastUtil.toast("请授予相关权限");
                                                }
                                            }
                                            , str);
                                }

                                @Override
                                public void dismis() {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }
                            , Manifest.permission.CAMERA);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                                @Override
                                public void isOk(String... str) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                                @Override
                                                public void permissionGranted(@NonNull String[] permissions) {
                                                    // The gallery allows one image, with cropping and
                                                    // compression off; request code 188 is matched in
                                                    // onActivityResult.
                                                    PictureSelector.create(TaoLunPinglunActivity
                                                            .this)
                                                            .openGallery(PictureMimeType.ofImage())
                                                            .imageEngine(GlideEngine.createGlideEngine())
                                                            .maxSelectNum(1)//允许选择照片的数量
                                                            .isCamera(false)//是否使用拍照功能
                                                            .enableCrop(false)//是否使用剪切功能
                                                            .compress(false)//是否使用压缩功能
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
                                            }
                                            , str);
                                }

                                @Override
                                public void dismis() {
                                    ToastUtil.toast("请授予相关权限");
                                }
                            }
                            , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        xingCeXjPop.setPopupGravity(Gravity.BOTTOM);
        xingCeXjPop.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isfb) {
            EventBus.getDefault().post(new EventCenter(36));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Handles 188 from the gallery and 1; other codes are ignored. The loading view stays
            // up until compression ends.
            if (requestCode == 1 || requestCode == 188) {
                showLoading("文件处理中...");
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                mImageList.clear();
                String[] files;
                // The cut path is used for cropped media; a null or empty selection falls back to
                // a one-element array holding the camera helper's current photo path.
                if (localMedia != null && localMedia.size() != 0) {
                    files = new String[localMedia.size()];
                    for (int i = 0; i < localMedia.size(); i++) {
                        if (localMedia.get(i).isCut()) {
                            files[i] = localMedia.get(i).getCutPath();
                        } else {
                            files[i] = localMedia.get(i).getPath();
                        }
                    }
                } else files = new String[]{CameraUtils.getCurrentPhotoPath()};
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();

                // Tiny compresses all the files in one batch, and the callback gets the output
                // paths or a failure flag.
                Tiny.getInstance().source(files).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        if (isSuccess) {
                            for (int i = 0; i < outfile.length; i++) {
                                // Each ImageModel id is its index within this batch.
                                mImageList.add(new ImageModel(i, outfile[i], 1));
                            }
                            //创建文件list
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                files.add(new File("" + mImageList.get(i).getShow_img()));
                            }
                            dismissLoading();
                            // Loading is hidden before the upload, whose request shows its own
                            // "上传中..." progress and sends the files with empty params.
                            ApiClient.requestNetPost(TaoLunPinglunActivity.this, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), files, new ResultListener() {
                                @Override
                                public void onSuccess(String response, String msg) {
                                    // The reply is a list of URL strings, appended to imglist.
                                    List<String> list = FastJsonUtil.getList(response, String.class);
                                    if (list != null) {
                                        imglist.addAll(list);

                                        //删除空字符占位，再在末尾补一个
                                        for (int i = 0; i < imglist.size(); i++) {
                                            if (imglist.get(i).equals("")) {
                                                imglist.remove(i);
                                            }
                                        }
                                        imglist.add(imglist.size(), "");


                                        mBjImageAdapter.notifyDataSetChanged();
                                    } else toast("图片获取失败");
                                }

                                @Override
                                public void onFailure(String message) {
                                    toast(message);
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
    protected void onEventComing(EventCenter eventCenter) {

    }

}
