/*
 * Shows a paged list of items from the AppConfig.clistinfo endpoint, with a slide-in filter panel
 * of first-level categories, second-level categories, three type buttons and four status buttons.
 * Tapping a category or a filter button only changes the shared fields caid, topCaid, isyj, type
 * and status. getDataList reads those fields into each request, and it is called by the confirm
 * and reset buttons, pull-to-refresh and load-more. The category lists come from a separate
 * request. A synthetic "全部" entry is added at the top level, and another at the head of every
 * child list. The pager p, together with SmartRefreshLayout's finished flag, decides when
 * load-more stops.
 */
package com.brabenia.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.activity.SearchActivity;
import com.brabenia.app.adapter.ClassListAdapter;
import com.brabenia.app.adapter.NewClassTypeAdapter;
import com.brabenia.app.adapter.NewClassTypeItemAdapter;
import com.brabenia.app.base.BaseFragment;
import com.brabenia.app.entity.ClassTypeModel;
import com.brabenia.app.entity.TypeInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.RecycleViewUtil;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.rv_class_list)
    RecyclerView mRvClassList;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rv_type_recycle)
    RecyclerView rv_type_recycle;
    @BindView(R.id.rv_type_recycle_item)
    RecyclerView rv_type_recycle_item;
    /**
     * Opens the filter panel, which is the overlay held in layout with the sliding ll_view inside
     * it.
     */
    @BindView(R.id.tv_jjkk)
    TextView tv_jjkk;
    /**
     * Overlay for the filter panel; it is visible while filtering, and a tap on it closes the
     * panel without reloading.
     */
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.rv_search)
    RelativeLayout rv_search;
    /**
     * Resets every filter and reloads from page one.
     */
    @BindView(R.id.tv_cz)
    TextView tv_cz;
    /**
     * Closes the panel and reloads from page one with the current selections.
     */
    @BindView(R.id.tv_qd)
    TextView tv_qd;
    @BindView(R.id.tv_kklx1)
    TextView tvKklx1;
    @BindView(R.id.tv_kklx2)
    TextView tvKklx2;
    @BindView(R.id.tv_kklx3)
    TextView tvKklx3;
    @BindView(R.id.tv_kczt1)
    TextView tvKczt1;
    @BindView(R.id.tv_kczt2)
    TextView tvKczt2;
    @BindView(R.id.tv_kczt3)
    TextView tvKczt3;
    @BindView(R.id.tv_kczt4)
    TextView tvKczt4;
    @BindView(R.id.tv_flkc)
    TextView tv_flkc;
    /**
     * Empty-state view, made visible only after a successful load leaves typeInfo empty.
     */
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    Unbinder unbinder;
    /**
     * Backing list of mClassListAdapter; a refresh replaces its contents and a load-more appends
     * to them.
     */
    List<TypeInfoModel> typeInfo = new ArrayList<>();
    /**
     * Category id sent as "codeid"; 0 when the top "全部" entry is in effect.
     */
    int caid=0;
    /**
     * Last chosen first-level cdid, sent in place of caid when the second-level "全部" is picked.
     */
    int topCaid=0;
    /**
     * Index of the highlighted status button (0 to 3), sent unchanged as "status".
     */
    int status = 0;
    /**
     * Index of the highlighted type button (0 to 2), sent unchanged as "type".
     */
    int type=0;
    /**
     * True sends "level" 1, meaning caid is a first-level id; false sends level 2.
     */
    boolean isyj=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    /**
     * initClassType's success callback notifies the adapters that initAdapter creates, so both
     * must have run before the category response is handled.
     */
    @Override
    protected void initLogic() {
        initBar();
        initClick();
        initClassType();
        initAdapter();
        initData();

    }
    /**
     * First-level categories, with the synthetic "全部" entry always at index 0 once loaded.
     */
    List<ClassTypeModel> mTypeClassType = new ArrayList<>();
    /**
     * Second-level items currently displayed; addAll copies references, so the select flags set
     * here change the same ChildBean objects held in mTypeClassType.
     */
    List<ClassTypeModel.ChildBean> mTypeClassTypeItem = new ArrayList<>();
    NewClassTypeAdapter classTypeAdapter;
    NewClassTypeItemAdapter newClassTypeItemAdapter;
    ClassListAdapter mClassListAdapter;

    /**
     * Fetches the category tree and rebuilds both lists, leaving "全部" selected at both levels; an
     * empty response leaves everything unchanged.
     */
    private void initClassType() {
        AppConfig.getClassTypeList(mContext, new HashMap<String, Object>(), new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<ClassTypeModel> mList = FastJsonUtil.getList(json, ClassTypeModel.class);
                //遍历所有的一级分类
                if (mList.size()!=0){
                    //遍历所有的二级分类，拼接到【全部】 lin...
                    mTypeClassType.clear();
                    // Gathers every category's children into one list for the top "全部" entry;
                    // these are the same objects, so a select flag set on one shows in both
                    // places.
                    List<ClassTypeModel.ChildBean> lin = new ArrayList<>();
                    for (int i = 0;i<mList.size();i++){
                        for (int j=0;j<mList.get(i).getChild().size();j++){
                            lin.add(mList.get(i).getChild().get(j));

                        }
                    }
                    //拼装最上层的全部
                    ClassTypeModel bean = new ClassTypeModel();
                    // cdid 0 makes the top "全部" entry send codeid 0 when it is chosen.
                    bean.setCdid(0);
                    bean.setType(0);
                    bean.setName("全部");
                    bean.setSelect(true);
                    bean.setChild(lin);
                    mTypeClassType.add(bean);
                    mTypeClassType.addAll(mList);

                    // Puts a "全部" child with cdid 0 at the head of every child list, including
                    // lin. Example: categories A(a1, a2) and B(b1) give "全部"(全部, a1, a2, b1),
                    // A(全部, a1, a2) and B(全部, b1).
                    for (int s=0;s<mTypeClassType.size();s++){
                        ClassTypeModel.ChildBean  bean1 = new ClassTypeModel.ChildBean();
                        bean1.setCdid(0);
                        bean1.setName("全部");
                        bean1.setSelect(true);
                        mTypeClassType.get(s).getChild().add(0,bean1);
                    }
                    classTypeAdapter.notifyDataSetChanged();

                    //设置一级目录 第一个全部下 二级分类为全部下的子级
                    mTypeClassTypeItem.clear();
                    // Shows the top "全部" entry's children as the initial second level.
                    mTypeClassTypeItem.addAll(mTypeClassType.get(0).getChild());
                    newClassTypeItemAdapter.notifyDataSetChanged();
                    //设置默认的id
                    caid = 0;
                    // Level 1 with caid 0 matches the "全部"/"全部" default selection.
                    isyj = true;

                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }
    //初始化adapter 初始化分类
    private void initAdapter() {
        mClassListAdapter = new ClassListAdapter(typeInfo);
        mRvClassList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvClassList.setAdapter(mClassListAdapter);

        classTypeAdapter = new NewClassTypeAdapter(mTypeClassType);
        rv_type_recycle.setLayoutManager(RecycleViewUtil.getFlexBoxManager(mContext));
        rv_type_recycle.setAdapter(classTypeAdapter);
        // Selecting a first-level entry highlights only that entry, swaps the second-level list to
        // its children and resets each child selection to "全部"; it changes filter fields but does
        // not reload.
        classTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //清除父类的选中
            for (int i = 0;i<mTypeClassType.size();i++){
                mTypeClassType.get(i).setSelect(false);
            }
            mTypeClassType.get(position).setSelect(true);
            //二级列表换成当前一级分类的子级
            for (int j=0;j<mTypeClassType.get(position).getChild().size();j++){
                // Every category now has at least the inserted "全部" child, so the loop body runs
                // and replaces the displayed list; each pass rebuilds it identically.
                mTypeClassTypeItem.clear();
                mTypeClassTypeItem.addAll(mTypeClassType.get(position).getChild());
                ClassTypeModel.ChildBean itemBean = new ClassTypeModel.ChildBean();
                itemBean.setCdid(0);
                itemBean.setName("全部");
                itemBean.setSelect(true);

            }
            classTypeAdapter.notifyDataSetChanged();
            newClassTypeItemAdapter.notifyDataSetChanged();

            //清除二级选中
            clerBootomSelect();
            // Choosing a category first filters at level 1 by its cdid, and that cdid is also kept
            // in topCaid for the second-level "全部" fallback.
            caid = mTypeClassType.get(position).getCdid();
            topCaid = caid;
            isyj = true;

        });
        newClassTypeItemAdapter = new NewClassTypeItemAdapter(mTypeClassTypeItem);
        rv_type_recycle_item.setAdapter(newClassTypeItemAdapter);
        rv_type_recycle_item.setLayoutManager(RecycleViewUtil.getFlexBoxManager(mContext));
        // Selecting a second-level entry highlights only that entry and updates caid and isyj; the
        // list is reloaded only by the confirm or reset button.
        newClassTypeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            //清除选中
            for (int i=0;i<mTypeClassTypeItem.size();i++){
                mTypeClassTypeItem.get(i).setSelect(false);
            }
            mTypeClassTypeItem.get(position).setSelect(true);
            // Here a second-level id is sent with level 2. Picking a "全部" child sends the selected
            // first-level cdid at level 1.
            caid=mTypeClassTypeItem.get(position).getCdid();
            // Example: with category cdid 5 selected, tapping child 12 sends codeid 12 at level 2,
            // and tapping its "全部" (cdid 0) sends codeid 5 at level 1.
            isyj=caid==0;
            if (isyj){
                caid=topCaid;
            }
            newClassTypeItemAdapter.notifyDataSetChanged();
        });




    }
    /**
     * Selects the top "全部" entry and shows its children; the isEmpty guard covers a reset pressed
     * before categories have loaded.
     */
    public void clerTopSelect(){
        //将顶部的全部和第一个设置为选中，其他的设置未非选中
        for (int i = 0;i<mTypeClassType.size();i++){
            mTypeClassType.get(i).setSelect(false);
        }
        if (!mTypeClassType.isEmpty()) {
            mTypeClassType.get(0).setSelect(true);
            mTypeClassTypeItem.clear();
            mTypeClassTypeItem.addAll(mTypeClassType.get(0).getChild());
        }
        classTypeAdapter.notifyDataSetChanged();
        newClassTypeItemAdapter.notifyDataSetChanged();


    }
    /**
     * Leaves only index 0 ("全部") selected in every child list; this needs each child list to be
     * non-empty, which the inserted "全部" entries provide.
     */
    public void clerBootomSelect(){
        //清除大列表里的选中
        for (int i = 0;i<mTypeClassType.size(); i++){
            for (int j=0;j<mTypeClassType.get(i).getChild().size();j++){
                //将下面二级全部设置未非选中
                mTypeClassType.get(i).getChild().get(j).setSelect(false);
            }

            mTypeClassType.get(i).getChild().get(0).setSelect(true);
        }

        classTypeAdapter.notifyDataSetChanged();
        newClassTypeItemAdapter.notifyDataSetChanged();



    }

    /**
     * Wires the panel buttons, the filter buttons, search navigation and the refresh/load-more
     * handlers.
     */
    private void initClick() {
        // clerAllSelect does not touch isyj, so it is set here to keep the level-1 request
        // consistent with caid 0.
        tv_cz.setOnClickListener(v -> {
            clerAllSelect();
            isyj=true;
            getDataList(true);
        });
        tv_qd.setOnClickListener(v -> {
            layout.setVisibility(View.GONE);
            getDataList(true);
        });
        // Notifies the first-level adapter so the panel reflects the current selection flags, then
        // plays the slide-in animation.
        tv_jjkk.setOnClickListener(v -> {
            //展开下拉框
            layout.setVisibility(View.VISIBLE);
            classTypeAdapter.notifyDataSetChanged();
            showDH(ll_view);
        });
        layout.setOnClickListener(view -> {
            //关闭下拉框
            layout.setVisibility(View.GONE);
        });

        // Pull-to-refresh restarts at page one; load-more requests the next page.
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getDataList(false);
            }
        });
        rv_search.setOnClickListener(v -> {
            toActivity(SearchActivity.class);
        });
        // Button indexes map directly to the type value sent to the server.
        tvKklx1.setOnClickListener(v -> {
            setKechengType(0);
        });
        tvKklx2.setOnClickListener(v -> {
            setKechengType(1);
        });
        tvKklx3.setOnClickListener(v -> {
            setKechengType(2);
        });

        tvKczt1.setOnClickListener(v -> {
            setKechengStatus(0);
        });
        tvKczt2.setOnClickListener(v -> {
            setKechengStatus(1);
        });
        tvKczt3.setOnClickListener(v -> {
            setKechengStatus(2);
        });
        tvKczt4.setOnClickListener(v -> {
            setKechengStatus(3);
        });
    }
    /**
     * Resets both category levels, type and status to their first choices and clears both ids; the
     * caller must set isyj and reload.
     */
    public void clerAllSelect(){
        clerBootomSelect();
        clerTopSelect();
        setKechengType(0);
        setKechengStatus(0);
        caid = 0;
        topCaid = 0;
    }
    /**
     * Stores the index and highlights the matching button with white text on bg_yuanjiaolan, while
     * the others get #333333 on bg_yuanjiaohui; an index outside 0 to 2 updates type but repaints
     * nothing.
     */
    public void setKechengType(int i){
        type = i;
        switch (i){
            case 0:
                tvKklx1.setTextColor(Color.parseColor("#FFFFFF"));
                tvKklx1.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKklx2.setTextColor(Color.parseColor("#333333"));
                tvKklx2.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKklx3.setTextColor(Color.parseColor("#333333"));
                tvKklx3.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
            case 1:
                tvKklx2.setTextColor(Color.parseColor("#FFFFFF"));
                tvKklx2.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKklx1.setTextColor(Color.parseColor("#333333"));
                tvKklx1.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKklx3.setTextColor(Color.parseColor("#333333"));
                tvKklx3.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
            case 2:
                tvKklx3.setTextColor(Color.parseColor("#FFFFFF"));
                tvKklx3.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKklx2.setTextColor(Color.parseColor("#333333"));
                tvKklx2.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKklx1.setTextColor(Color.parseColor("#333333"));
                tvKklx1.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
        }
    }
    /**
     * Same highlighting scheme as setKechengType across four status buttons, for indexes 0 to 3.
     */
    public void setKechengStatus(int i){
        status = i;
        switch (i){
            case 0:
                tvKczt1.setTextColor(Color.parseColor("#FFFFFF"));
                tvKczt1.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKczt2.setTextColor(Color.parseColor("#333333"));
                tvKczt2.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt3.setTextColor(Color.parseColor("#333333"));
                tvKczt3.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt4.setTextColor(Color.parseColor("#333333"));
                tvKczt4.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
            case 1:
                tvKczt2.setTextColor(Color.parseColor("#FFFFFF"));
                tvKczt2.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKczt1.setTextColor(Color.parseColor("#333333"));
                tvKczt1.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt3.setTextColor(Color.parseColor("#333333"));
                tvKczt3.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt4.setTextColor(Color.parseColor("#333333"));
                tvKczt4.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
            case 2:
                tvKczt3.setTextColor(Color.parseColor("#FFFFFF"));
                tvKczt3.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKczt2.setTextColor(Color.parseColor("#333333"));
                tvKczt2.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt1.setTextColor(Color.parseColor("#333333"));
                tvKczt1.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt4.setTextColor(Color.parseColor("#333333"));
                tvKczt4.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
            case 3:
                tvKczt4.setTextColor(Color.parseColor("#FFFFFF"));
                tvKczt4.setBackgroundResource(R.drawable.bg_yuanjiaolan);
                tvKczt2.setTextColor(Color.parseColor("#333333"));
                tvKczt2.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt3.setTextColor(Color.parseColor("#333333"));
                tvKczt3.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                tvKczt1.setTextColor(Color.parseColor("#333333"));
                tvKczt1.setBackgroundResource(R.drawable.bg_yuanjiaohui);
                break;
        }
    }
    /**
     * p is the page number sent with each request; limit is the page size.
     */
    int p = 1;
    int limit = 10;
    /**
     * Loads page one, then hooks pull-to-refresh and load-more to getDataList.
     */
    public void initData() {
        getDataList(true);
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getDataList(false);
            }
        });

    }

    /**
     * Builds the request from the current filter fields and merges the returned page into
     * typeInfo.
     */
    public void getDataList(boolean isRefresh) {
        // p is 1-based. It is advanced before the request and stepped back if a load-more
        // fails.
        if (isRefresh) {
            p = 1;
        } else {
            p++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("p", p);
        map.put("limit", limit);
        map.put("codeid",caid);
        map.put("status",status);
        map.put("type",type);
        map.put("sort",0);
        // Level 1 pairs with a first-level or zero caid, and level 2 with a second-level cdid.
        if (isyj){
            map.put("level",1);
        }else {
            map.put("level",2);
        }


        // Re-enables load-more before every request so a new filter or a refresh can page again
        // after an earlier end.
        mSmart.setLoadmoreFinished(false);
        ApiClient.requestNetPost(getActivity(), AppConfig.clistinfo, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // "count" is the server's total for the filter and is compared with the rows
                // loaded so far.
                int count = FastJsonUtil.getInt(json, "count");
                List<TypeInfoModel> mList = FastJsonUtil.getList(json, "course", TypeInfoModel.class);
                if (mList != null) {
                    if (isRefresh) {//下拉刷新
                        typeInfo.clear();
                        typeInfo.addAll(mList);
                    } else {
                        typeInfo.addAll(mList);
                    }
                    // Example: count 23, limit 10; pages 1 and 2 give 20 rows, and page 3 brings
                    // 23, which is at least 23, so load-more is switched off.
                    if (typeInfo.size()>=count){
                        mSmart.setLoadmoreFinished(true);
                    }
                    mClassListAdapter.notifyDataSetChanged();
                    if (isRefresh) {
                        mSmart.finishRefresh();
                    } else {
                        mSmart.finishLoadmore();
                    }
                    // Evaluated after merging, so a load-more that returns nothing keeps the
                    // existing rows and hides the empty state.
                    if (typeInfo.size()==0){
                        rv_nodata.setVisibility(View.VISIBLE);
                    }else {
                        rv_nodata.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
                if (isRefresh) {
                    mSmart.finishRefresh();
                } else {
                    // Undoes the increment, so the next load-more asks for the same page again;
                    // for example p goes 2 to 3, the request fails, p returns to 2, and the retry
                    // requests 3.
                    p--;
                    mSmart.finishLoadmore();
                }
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
    /**
     * Slides the view horizontally from one width of itself to the right into its resting position
     * over 500 ms, with no vertical movement.
     */
    public void showDH(View view){
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,-0.0f,
                Animation.RELATIVE_TO_SELF,-0.0f);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);

    }
    /**
     * Uses the same start and end offsets and duration as showDH.
     */
    public void hideDh(View view){
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);

    }
}
