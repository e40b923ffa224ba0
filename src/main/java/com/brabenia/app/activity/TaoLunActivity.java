/*
 * Shows one course's posts in a paged, pull-to-refresh list whose section is picked by the "type"
 * extra, and lets the user filter it by term, courseware task, a 0/1 label and typed keywords.
 * initLogic sets module and the visible controls from type, then starts three kinds of request: an
 * unpaged post query used only to jump to one post, the course directory that fills the task
 * picker, and the term list whose callback loads page one. Each filter change writes a field
 * (termid, distask, dflabel) and calls getData(true), which reads all of them, so these fields are
 * the state shared between the pickers and the loader. Tapping a row, or a dfid match in section
 * 2, opens TaoLunPinglunActivity with that row's model.
 */
package com.brabenia.app.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.AllTaolunAdapter;
import com.brabenia.app.adapter.PopRecycleAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.app.entity.TaskModel;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.XueQiModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaoLunActivity extends BaseActivity {

    /**
     * Section from the extras, 1 to 4 as listed in getBundleExtras; any other value keeps the
     * default title, an empty hint and module 3.
     */
    int type = 0;
    /**
     * 1-based number of the last page requested: a refresh resets it to 1, a load-more increments
     * it before sending, and a failed load-more steps it back.
     */
    int p = 0;
    /**
     * Page size sent with each list query; load-more is switched off once the held rows reach the
     * server's count.
     */
    int limit = 10;
    /**
     * Sent as "module" on every list query; only the value 1 lets distask be sent as well.
     */
    int module = 3;
    int cid = 0;
    /**
     * Id of a post to open at once; it is only acted on in section 2, where getData1 looks it up
     * among all rows.
     */
    int dfid = 0;
    @BindView(R.id.recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.tv_ztxz)
    LinearLayout tv_ztxz;
    @BindView(R.id.tv_fabu)
    ImageView tv_fabu;
    @BindView(R.id.tv_text)
    TextView tv_text;

    AllTaolunAdapter allTaolunAdapter;

    @BindView(R.id.ll_xueqi)
    LinearLayout ll_xueqi;
    @BindView(R.id.tv_kc_xueqi)
    TextView tv_kc_xueqi;
    @BindView(R.id.tv_kc_name)
    TextView tv_kc_name;
    PopupWindow popupWindow;
    PopupWindow popupXueqi;
    PopupWindow popupjscy;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.ll_jscy)
    LinearLayout ll_jscy;
    @BindView(R.id.tv_isjscy)
    TextView tv_isjscy;
    /**
     * Terms from getcourseperiod; click positions in the term picker index this list directly.
     */
    List<XueQiModel> mXueQiList = new ArrayList<>();
    /**
     * Rows backing the adapter, shared by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<TaolunModel> mList = new ArrayList<>();
    /**
     * Task picker entries, filled by getData(); each id is kept as a string and parsed back on
     * selection.
     */
    List<TaskModel> mlList = new ArrayList<>();

    /**
     * Sent as "termid"; 0 until a term is applied, and it takes a term's course id, not its term
     * number.
     */
    int termid = 0;
    /**
     * Task id chosen in the task picker, 0 meaning none; it is sent only when module is 1 and it
     * also decides which screen the publish button opens.
     */
    int distask = 0;
    /**
     * 0 or 1 from the two-item picker in showJscy, sent with every list query.
     */
    int dflabel = 0;
    private boolean isFinished;

    /**
     * Pausing keeps this screen on the back stack. Opening a post, starting an editor or leaving
     * the app returns to it as it was.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tao_lun);
    }

    @Override
    protected void initLogic() {
        // Every optional control is hidden first so each case below only turns on what its section
        // needs.
        tv_fabu.setVisibility(View.GONE);
        tv_ztxz.setVisibility(View.GONE);

        ll_xueqi.setVisibility(View.GONE);
        tv_text.setVisibility(View.VISIBLE);
        // Search action and single-line input make the keyboard's action key send Enter, which the
        // key listener in initClick turns into a search.
        et_text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索按钮
        et_text.setInputType(InputType.TYPE_CLASS_TEXT);
        et_text.setSingleLine(true);

        String content = "";
        switch (type) {
            case 1:
                content = "发表任何想与大家分享的关于本课程、学习相关的经验及想法！";
                setTitle("综合讨论区");
                tv_fabu.setVisibility(View.VISIBLE);
                module = 3;
                break;
            case 2:
                setTitle("课堂讨论区");
                content = "这里呈现的是在课程课件中作为教学内容的讨论。";
                module = 2;
                break;
            case 3:
                setTitle("教师解答区");
                tv_fabu.setVisibility(View.VISIBLE);
                tv_ztxz.setVisibility(View.VISIBLE);
                content = "发表关于课件内容、考试相关的讨论，希望能够得到老师回答的疑问。";
                module = 1;
                break;
            case 4:
                tv_text.setVisibility(View.GONE);
                ll_xueqi.setVisibility(View.VISIBLE);
                setTitle("精华帖");
                module = 4;
                break;
        }
        // Section 4 and unlisted types leave the text empty; section 4 also hides the view.
        tv_text.setText(content);
        // The adapter must exist before any request returns, since every success callback calls
        // notifyDataSetChanged on it.
        initAdapter();

        // These requests run independently; page one of the list comes from the term callback, so
        // termid is settled before the first list query.
        getData1(true);
        getData();
        initClick();
        getXueQiList();

    }

    /**
     * Loads the course's terms. The list is cleared before the empty check, so an empty reply
     * leaves no terms and loads the first page with termid 0. Tapping the term label then only
     * shows the toast.
     */
    private void getXueQiList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        AppConfig.getcourseperiod(mContext, params, new ResultListener() {
            @Override
            public void onSuccess(String str, String msg) {
                List<XueQiModel> list = FastJsonUtil.getList(str, "clist",
                        XueQiModel.class);
                mXueQiList.clear();
                if (list == null || list.size() == 0) {
                    getData(true);
                    return;
                }
                mXueQiList.addAll(list);

                // k only records the last term whose course id equals cid; when one matches, the
                // label and termid come from the last term in the list, not from index k. Example:
                // course ids 7, 9, 12 with cid 9 give k = 1, yet termid becomes 12.
                int k = -1;
                for (int i = 0; i < mXueQiList.size(); i++) {
                    if (cid == mXueQiList.get(i).getCourse_id()) {
                        k = i;
                    }
                }
                if (k != -1) {
                    tv_kc_xueqi.setText("第" + mXueQiList.get(mXueQiList.size() - 1).getTerm_num() + "学期");
                    termid = mXueQiList.get(mXueQiList.size() - 1).getCourse_id();
                }
                // The first page of the discussion list is requested only from this callback or
                // from later user actions.
                getData(true);
            }

            @Override
            public void onFailure(String msg) {
                // Page one is still loaded, with termid left at its current value.
                toast(msg);
                getData(true);
            }
        });
    }

    /**
     * Only these four task kinds reach the task picker; the check calls equals on the argument, so
     * a null type throws.
     */
    public boolean isAdd(String type) {
        return type.equals("exam") || type.equals("video") || type.equals("pdf") || type.equals("rich");
    }

    /**
     * Fetches the course directory and flattens up to three levels of parts into mlList in tree
     * order, keeping each node that isAdd accepts. User type and org id are sent only when a user
     * is set.
     */
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("position", "directory");
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            params.put("user_type", userInfo.getUtype());
            params.put("orgid", userInfo.getOrg_id());
        }
        ApiClient.requestNetPost(mContext, AppConfig.getcourseinfo, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String str, String msg) {
                XuexiInfoModel model = FastJsonUtil.getObject(str, XuexiInfoModel.class);
                // The "0" entry comes first so choosing it sets distask back to 0. Example: a
                // video part with an exam child gives the entries all, video, exam.
                mlList.add(new TaskModel("全部课件", "0"));
                for (int i = 0; i < model.getPart().size(); i++) {
                    if (isAdd(model.getPart().get(i).getTask_type())) {
                        mlList.add(new TaskModel(model.getPart().get(i).getTask_name(), "" + model.getPart().get(i).getTask_id()));
                    }
                    for (int j = 0; j < model.getPart().get(i).
                            getChildren().size(); j++) {

                        if (isAdd(model.getPart().get(i).getChildren().get(j).getTask_type())) {
                            mlList.add(new TaskModel(model.getPart().get(i).getChildren().get(j).getTask_name(), "" + model.getPart().get(i).getChildren().get(j).getTask_id()));
                        }
                        for (int k = 0; k < model.getPart().get(i).getChildren().get(j).
                                getChildren().size(); k++) {
                            if (isAdd(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type())) {
                                mlList.add(new TaskModel(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_name(), "" + model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Builds a picker from the given tasks, shown as HTML-processed names; choosing one parses its
     * stored id into distask, shows the name on v, closes the popup and reloads from page one.
     */
    private void showPopWindow(final TextView v, final List<TaskModel> list) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_recycle, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle);
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(StringUtil.getZyHtml(list.get(i).getName()));
        }
        PopRecycleAdapter recycleAdapter = new PopRecycleAdapter(list1, tv_kc_name);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                distask = Integer.parseInt(list.get(position).getTime());
                v.setText(StringUtil.getZyHtml(list.get(position).getName()));
                dismisPop();
                getData(true);
            }
        });
        // The fourth argument makes the popup focusable, which with the background drawable lets
        // outside touches and Back dismiss it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));

        // 设置好参数之后再show
        popupWindow.showAsDropDown(v);// 默认放到V的下方
        popupWindow.showAsDropDown(v, 0, -30);// 指定偏移量
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);// 在屏幕中显示

    }

    public void dismisPop() {
        // The null check covers a call before any task popup was built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Labels are built in mXueQiList order, so a click position picks the same term; the choice
     * sets the label and termid and reloads page one.
     */
    private void showXueqi() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_recycle, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mXueQiList.size(); i++) {
            list.add("第" + mXueQiList.get(i).getTerm_num() + "学期");
        }
        PopRecycleAdapter recycleAdapter = new PopRecycleAdapter(list, tv_kc_name);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_kc_xueqi.setText("第" + mXueQiList.get(position).getTerm_num() + "学期");
                termid = mXueQiList.get(position).getCourse_id();
                dismisXueqiPop();
                getData(true);
            }
        });
        popupXueqi = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupXueqi.setTouchable(true);

        popupXueqi.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));

        // 设置好参数之后再show
        popupXueqi.showAsDropDown(tv_kc_xueqi);// 默认放到V的下方
        popupXueqi.showAsDropDown(tv_kc_xueqi, 0, -30);// 指定偏移量
        popupXueqi.showAtLocation(tv_kc_xueqi, Gravity.CENTER, 0, 0);// 在屏幕中显示
    }

    public void dismisXueqiPop() {
        if (popupXueqi != null) {
            popupXueqi.dismiss();
        }
    }

    /**
     * Main paged query: all filter fields are sent each time, keywords only when the search box
     * has text, and "point" repeats the course id.
     */
    private void getData(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module", module);
        if (module == 1) {
            if (distask != 0) {
                params.put("distask", distask);
            }
        }
        params.put("cid", cid);//课程id
        params.put("point", cid);//课程id
        params.put("type", 1);
        params.put("dflabel", dflabel);//是否教师参与
        params.put("termid", termid);//学期
        params.put("identity", "student");

        if (!StringUtil.isEmpty(et_text)) {
            params.put("keywords", et_text.getText().toString());
        }
        if (isRefresh) {
            // A refresh re-enables load-more because an earlier last page may have turned it off.
            p = 1;
            mSmart.setEnableLoadmore(true);
        } else {
            p++;
        }
        params.put("p", p);
        params.put("limit", limit);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String str, String msg) {
                List<TaolunModel> list = FastJsonUtil.getList(str, "rows",
                        TaolunModel.class);
                int count = FastJsonUtil.getInt(str, "count");
                // A missing "rows" array shows the empty message but leaves mList and the paging
                // flag unchanged.
                if (list != null) {
                    if (isRefresh) {
                        mList.clear();
                        mList.addAll(list);
                    } else {
                        mList.addAll(list);
                    }
                    // Example: count 23 and limit 10 give 10, 20, then 23 held rows, so load-more
                    // stops after the third page.
                    if (mList.size() >= count) {
                        mSmart.setEnableLoadmore(false);
                    }
                    allTaolunAdapter.notifyDataSetChanged();
                    if (isRefresh) {
                        mSmart.finishRefresh();
                    } else {
                        mSmart.finishLoadmore();
                    }
                    if (mList.size() == 0) {
                        showNodata("当前讨论区版块暂无讨论数据");
                    } else {
                        hideNodata();
                    }
                } else {
                    showNodata("当前讨论区版块暂无讨论数据");
                }
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // Undoing the increment makes the next load-more ask for the same page again.
                if(!isRefresh){
                    p--;
                }
                finishRefresh(mSmart);
            }
        });

    }

    /**
     * A single request for page 1 with limit 9999 and without termid or point, used to find the
     * post whose dfid matches; if several match, the last wins. Only section 2 acts on a match,
     * opening its detail screen and finishing this one; other sections merely hide the empty view
     * when rows exist.
     */
    private void getData1(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module", module);
        if (module == 1) {
            if (distask != 0) {
                params.put("distask", distask);
            }
        }
        params.put("cid", cid);//课程id
        params.put("type", 1);
        if (!StringUtil.isEmpty(et_text)) {
            params.put("keywords", et_text.getText().toString());
        }
        params.put("p", 1);
        params.put("dflabel", dflabel);
        params.put("limit", 9999);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String str, String msg) {
                List<TaolunModel> list = FastJsonUtil.getList(str, "rows",
                        TaolunModel.class);
                if (list != null && list.size() != 0) {
                    hideNodata();
                    int k = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDfid() == dfid) {
                            k = i;
                        }
                    }
                    if(type == 2){
                        if (k != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
                            bundle.putInt("module", module);
                            bundle.putInt("cid", cid);
                            bundle.putSerializable("model", list.get(k));
                            toActivity(TaoLunPinglunActivity.class, bundle);
                            isFinished=true;
                            finish();
                        }
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                finishRefresh(mSmart);
            }
        });

    }

    private void initClick() {
        ll_jscy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showJscy();
            }
        });

        tv_kc_xueqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays empty until the term request returns at least one term.
                if (mXueQiList.size() == 0) {
                    toast("暂无学期数据");
                    return;
                }
                showXueqi();
            }
        });
        tv_kc_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mlList is empty until the directory request succeeds, so an early tap shows an
                // empty picker.
                showPopWindow(tv_kc_name, mlList);
            }
        });
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no task chosen the editor gets this section's type; a chosen task opens the
                // other screen with type fixed at 2 plus the task id.
                if (distask == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putInt("cid", cid);
                    toActivity(TaoLunBInajiActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("cid", cid);
                    bundle.putInt("distask", distask);
                    toActivity(KeTangTaoLunActivity.class, bundle);
                }
            }
        });
        mSmart.setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        et_text.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter reloads from page one with the current text as keywords; returning false
                // leaves the key to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    TaoLunActivity.this
                                            .getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    getData(true);

                }
                return false;
            }

        });

    }

    private void initAdapter() {
        // The adapter holds mList itself, so the position from a click indexes mList directly.
        allTaolunAdapter = new AllTaolunAdapter(mList, this);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycle.setAdapter(allTaolunAdapter);
        allTaolunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("module", module);
                bundle.putInt("cid", cid);
                bundle.putSerializable("model", mList.get(position));
                toActivity(TaoLunPinglunActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 7 reloads page one; every other code is ignored.
        if (eventCenter.getEventCode() == 7) {
            getData(true);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt gives 0 for a missing key, so an absent dfid is 0 and an absent type falls
        // outside every case in initLogic.
        type = extras.getInt("type");//1:综合讨论区   2课堂讨论区    3教师解答区   4精华帖
        cid = extras.getInt("cid");
        dfid = extras.getInt("dfid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Two-choice picker for dflabel: the entry is matched by its text, "不限" giving 0 and the other
     * 1, and the label shows the chosen text before page one reloads.
     */
    private void showJscy() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_recycle, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle);
        final List<String> spList = new ArrayList<>();
        spList.add("不限");
        spList.add("教师参与");
        PopRecycleAdapter recycleAdapter = new PopRecycleAdapter(spList, tv_isjscy);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (spList.get(position).equals("不限")) {
                    dflabel = 0;
                } else {
                    dflabel = 1;
                }
                tv_isjscy.setText(spList.get(position));
                dismisJscyPop();
                getData(true);
            }
        });
        popupjscy = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupjscy.setTouchable(true);

        popupjscy.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));

        // 设置好参数之后再show
        popupjscy.showAsDropDown(tv_isjscy);// 默认放到V的下方
        popupjscy.showAsDropDown(tv_isjscy, 0, -30);// 指定偏移量
        popupjscy.showAtLocation(tv_isjscy, Gravity.CENTER, 0, 0);// 在屏幕中显示
    }

    public void dismisJscyPop() {
        // The null check covers a call before this popup was first shown.
        if (popupjscy != null) {
            popupjscy.dismiss();
        }
    }

}
