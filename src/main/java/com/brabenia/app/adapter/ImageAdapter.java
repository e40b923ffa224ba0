/*
 * Banner adapter for home adverts. Each page is an ImageView built in code at full size, stretched
 * with FIT_XY and given rounded corners on API 21 and up. Binding loads the advert's pic into that
 * view, with white as the placeholder. The holder only keeps the ImageView reference.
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

public  class ImageAdapter extends BannerAdapter<HomeDataModel.AppadvBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<HomeDataModel.AppadvBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // BannerUtils.setBannerRound is applied only from API 21, so on older versions the pages
        // keep square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView,  20f);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDataModel.AppadvBean resourceBean, int position, int size) {
        // The position and size arguments are not used. Each page depends only on its own advert's
        // pic.
        GlideUtils.loadImageViewLoding(resourceBean.getPic(), holder.imageView, R.color.white);
    }


    /**
     * The page view is itself the ImageView, so the holder stores it directly and binding needs no
     * view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
