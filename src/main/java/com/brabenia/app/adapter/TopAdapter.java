/*
 * Feeds a banner. Each page is an ImageView built in code that fills the page, stretches its image
 * with FIT_XY and, on API 21 or newer, gets rounded corners through BannerUtils.setBannerRound
 * with 20. onBindView loads the BannerBean's pic into that view through GlideUtils, passing
 * R.color.white.
 */
package com.brabenia.app.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.app.R;
import com.brabenia.app.entity.HomeDataModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class TopAdapter extends BannerAdapter<HomeDataModel.BannerBean, TopAdapter.BannerViewHolder> {

    //构造方法中传入数据
    public TopAdapter(List<HomeDataModel.BannerBean> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Rounding is applied only on API 21 and above; older devices keep square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, HomeDataModel.BannerBean data, int position, int size) {
      GlideUtils.loadImageViewLoding(data.getPic(),holder.imageView,R.color.white);
    }

    /**
     * Holds the page's ImageView so onBindView can load into it without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
