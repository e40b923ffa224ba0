/*
 * Shows a looping banner of ten pages, made of five pairs of entries, and manages video playback
 * as pages change. initBanner builds the entries and hands them to MyBannerAdapter. On each page
 * change it stops playback and asks the adapter to play at the new position. onPause also stops
 * playback so nothing keeps playing while the activity is paused.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.MyBannerAdapter;
import com.brabenia.app.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    MyBannerAdapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void initLogic() {
        initBanner();
    }

    private void initBanner() {
        List<MyBannerAdapter.BannerListBean> mBannerList=new ArrayList<>();
        // Each of the five passes adds an entry flagged false and then one flagged true, giving
        // ten entries. Even list indexes hold the false entries and odd ones the true entries; for
        // example, index 3 is a true entry.
        for(int i=0;i<5;i++){
            mBannerList.add(new MyBannerAdapter.BannerListBean(false,"https://dss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1073311174,4054903017&fm=26&gp=0.jpg"));
            mBannerList.add(new MyBannerAdapter.BannerListBean(true,"http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"));

        }
         adapter=new MyBannerAdapter(this,mBannerList);
        //轮播图加载
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setStartPosition(0);
        // The adapter must be built before this call; it holds the ten entries created above.
        mBanner.setAdapter(adapter,false);
        mBanner.isAutoLoop(true);
        mBanner.setIndicator(new CircleIndicator(this));
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TGA",""+position);
                // Every page stops playback before the new position is selected.
                adapter.setVideoStop();
                adapter.selectPlayVideo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // adapter stays null until initBanner runs, so onPause checks it before stopping playback.
        if(adapter!=null)
        adapter.setVideoStop();
    }
}
