/*
 * Shows a fixed list of five sample activity entries in a RecyclerView. After the activity's title
 * is set, initData builds the entries, attaches a HuodongAdapter with a vertical
 * LinearLayoutManager, and opens the same detail page in WebViewActivity for any tapped row. The
 * RecyclerView field is bound by ButterKnife in onCreate.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.HuodongAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.HuodongModel;
import com.brabenia.app.http.AppConfig;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class MyHuodongActivity extends BaseActivity {

    @Override
    protected void onEventComing(EventCenter event) {

    }

    @BindView(R.id.recycel)
    RecyclerView mRecycel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_huodong);
    }

    @Override
    protected void initLogic() {
        setTitle("我的活动");
        initData();
    }

    /**
     * The data is local and needs no network call. With i from 0 to 4, the first two arguments
     * become "10" to "14" and "20" to "24", and every entry gets the same text.
     */
    private void initData() {
        List<HuodongModel> models = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            models.add(new HuodongModel("" + (10 + i), "" + (20 + i), "传统古文化如何在新时代的社会背景 下进行传承”讨论大赛火热进行中"));
        }
        HuodongAdapter adapter = new HuodongAdapter(models);
        mRecycel.setAdapter(adapter);
        mRecycel.setLayoutManager(new LinearLayoutManager(mContext));
        // The click position is ignored, so every row opens WebViewActivity with the same title
        // extra and the AppConfig.Event_details URL.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "活动详情").putExtra("url", AppConfig.Event_details));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView field mRecycel from the current content view; it must run before
        // mRecycel is used.
        ButterKnife.bind(this);
    }
}
