/*
 * Shows the user's collection list with an edit mode for batch actions. getData posts to
 * AppConfig.mycollection, refills mList in place and always leaves the screen in normal mode. The
 * right title text doubles as the mode flag: tapping it switches between "编辑" and "取消", shows or
 * hides the bottom bar and tells the adapter isBj(1) or isBj(2). Selection lives in each
 * MyShouCangModel's select flag, which item taps, the select-all box or selectForNoSelect set.
 * quxiao joins the selected cids and sends them through collectcourse, which reloads on success.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.MyScListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.MyShouCangModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyScActivity extends BaseActivity {
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.ll_bottom_view)
    LinearLayout ll_bottom_view;
    @BindView(R.id.box_click)
    CheckBox box_click;

    /**
     * Shared with the adapter, and item clicks index it by position, so it is only cleared and
     * refilled, never replaced.
     */
    List<MyShouCangModel> mList = new ArrayList<>();
    MyScListAdapter adapter;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_sc2);
    }

    @Override
    protected void initLogic() {
        setTitle("我的收藏");
        setRightText("编辑");

        initAdapter();
        getData();
        initClick();
    }
    private void initAdapter(){
        adapter = new MyScListAdapter(mList);
        mRvRecycle.setAdapter(adapter);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        /*
        * 监控是否全选
        * */
        adapter.isSelect(new MyScListAdapter.SelectListener() {
            @Override
            public void select(boolean b) {
                // setChecked does not fire the box's OnClickListener, so mirroring the adapter's
                // state here cannot trigger selectForNoSelect.
                box_click.setChecked(b);
            }
        });
    }
    private void initClick(){
        //编辑状态
        TextView textView = getRightTextView();
        if(textView!=null){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text is the only record of the mode, and getData resets it to 编辑
                    // after each load.
                    if(textView.getText().toString().equals("编辑")){
                        // With nothing loaded, edit mode is refused and the label stays 编辑.
                        if(mList.size()==0){
                            toast("暂无收藏记录");
                            return;
                        }
                        textView.setText("取消");
                        ll_bottom_view.setVisibility(View.VISIBLE);
                        //编辑模式默认全不选
                        selectForNoSelect(2);
                        adapter.isBj(1); //进入编辑模式
                    }else{
                        textView.setText("编辑");
                        ll_bottom_view.setVisibility(View.GONE);
                        adapter.isBj(2); //退出编辑模式
                    }
                }
            });
        }

        //列表点击只选中当前项
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Every flag is cleared before the tapped one is set, so tapping item 2 after
                    // selecting all leaves only item 2 selected.
                    for (int i = 0; i <mList.size() ; i++) {
                        mList.get(i).setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();


            }
        });

        //单击全选
        box_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs the box has already toggled, so isChecked gives the new state.
                if(box_click.isChecked()){
                    selectForNoSelect(1);
                }else{
                    selectForNoSelect(2);
                }
            }
        });
    }

    /**
     * 全选或全不选
     * */
    public void selectForNoSelect(int type){
        // A value of 1 selects every item and any other value clears all of them. The adapter
        // check covers calls made before initAdapter has run.
        if(type ==1){
            for (int i = 0; i <mList.size() ; i++) {
                mList.get(i).setSelect(true);
            }
        }else{
            for (int i = 0; i <mList.size() ; i++) {
                mList.get(i).setSelect(false);
            }
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }

    /**获取我的收藏列表数据*/
    public void getData(){
        HashMap<String,Object> mapParam = new HashMap<>();
        mapParam.put("p",1);
        // One request for page 1 with limit 999, and there is no paging.
        mapParam.put("limit",999);
        ApiClient.requestNetPost(mContext, AppConfig.mycollection, "", mapParam, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                List<MyShouCangModel> list = FastJsonUtil.getList(data,"info",MyShouCangModel.class);
                // Cleared before the check, so a null or empty answer leaves an empty list behind
                // the no-data view.
                mList.clear();
                if(list!=null&&list.size()!=0){
                    mList.addAll(list);
                    hideNodata();
                }else{
                    showNodata("暂无收藏记录");
                }
                adapter.notifyDataSetChanged();
                // Both callbacks end in normal mode with the bottom bar hidden, so any selection
                // UI from before the reload is dropped.
                getRightTextView().setText("编辑");
                ll_bottom_view.setVisibility(View.GONE);
                adapter.isBj(2);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                getRightTextView().setText("编辑");
                ll_bottom_view.setVisibility(View.GONE);
                adapter.isBj(2);
            }
        });
    }

    /**获取选中的id字符串*/
    public String getSelectId(){
        List<String > mIdList = new ArrayList<>();
        for (int i = 0; i <mList.size() ; i++) {
            if(mList.get(i).isSelect()){
                mIdList.add(mList.get(i).getCid()+"");
            }
        }
        // List.toString gives "[12, 7]" for cids 12 and 7, and stripping the brackets and spaces
        // yields "12,7".
        String id = mIdList.toString().replace("[","").replace("]","").replace(" ","");
        return id;
    }

    /**
     * 点击取消
     * */
    public void quxiao(View view){
        // All selected ids go as one comma-joined cid value in a single request.
        collectcourse(getSelectId());
    }


    /**
     * 对选中课程调用收藏接口，随后刷新列表
     * */
    public void collectcourse(String cid){
        HashMap<String,Object> mapParam = new HashMap<>();
        mapParam.put("cid",cid);
        ApiClient.requestNetPost(mContext, AppConfig.collectcourse, "", mapParam, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast(message);
                // The reload also exits edit mode, through getData's callbacks.
                getData();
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
