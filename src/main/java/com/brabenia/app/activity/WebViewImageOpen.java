package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

/**
 * Full-screen viewer of the images "imageUrls", opened at the tapped one ("curImg", or else the
 * position "index"); swipes page between them and a tap closes it.
 */
public class WebViewImageOpen extends BaseActivity {

    private ArrayList<String> imageUrls = new ArrayList<>();
    private String curImg;
    private int index;

    private TextView tvIndex;

    @Override
    protected void getBundleExtras(Bundle extras) {
        ArrayList<String> urls = extras.getStringArrayList("imageUrls");
        if (urls != null) {
            imageUrls = urls;
        }
        curImg = extras.getString("curImg");
        index = extras.getInt("index", 0);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view_image_open);
    }

    @Override
    protected void initLogic() {
        if (imageUrls.isEmpty() && curImg != null) {
            imageUrls.add(curImg);
        }
        // Some callers pass an index that still counts an "add" cell, so the tapped URL decides.
        int start = curImg == null ? -1 : imageUrls.indexOf(curImg);
        if (start < 0) {
            start = Math.max(0, Math.min(index, imageUrls.size() - 1));
        }
        tvIndex = (TextView) findViewById(R.id.tv_image_index);
        ViewPager vpImage = (ViewPager) findViewById(R.id.vp_image);
        vpImage.setAdapter(new ImagePagerAdapter());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpImage.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int position) {
        if (imageUrls.size() > 1) {
            tvIndex.setText((position + 1) + "/" + imageUrls.size());
            tvIndex.setVisibility(View.VISIBLE);
        } else {
            tvIndex.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(WebViewImageOpen.this).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
