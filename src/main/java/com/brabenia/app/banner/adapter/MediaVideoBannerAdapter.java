package com.brabenia.app.banner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.app.R;
import com.brabenia.app.entity.ResourceBean;
import com.brabenia.app.util.BannerVideoPlayUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Banner pages from ResourceBean: type 2 is a video page, any other type a picture. A video page
 * is only set up here; BannerVideoManager starts it when its page shows.
 */
public class MediaVideoBannerAdapter extends BannerAdapter<ResourceBean, RecyclerView.ViewHolder> {

    private static final int IMAGE = 1;
    private static final int VIDEO = 2;

    private Context mContext;

    public MediaVideoBannerAdapter(Context context, List<ResourceBean> list) {
        super(list);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // position counts the loop's extra pages too; getRealData maps it onto the list.
        return getRealData(position).getType() == 2 ? VIDEO : IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIDEO) {
            return new VideoHolder(inflater.inflate(R.layout.item_gsyvideopay, parent, false));
        }
        return new ImageHolder(inflater.inflate(R.layout.item_banner_image, parent, false));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ResourceBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            BannerVideoPlayUtil video = ((VideoHolder) holder).video;
            video.setUpLazy(data.getUrl(), true, mContext.getCacheDir(), null, "");
            video.getTitleTextView().setVisibility(View.GONE);
            video.getBackButton().setVisibility(View.GONE);
            video.getFullscreenButton().setVisibility(View.GONE);
            video.setReleaseWhenLossAudio(false);
            video.setAutoFullWithSize(false);
            // No seeking by drag on a page the user swipes.
            video.setIsTouchWiget(false);
        } else {
            GlideUtils.loadImageViewLoding(data.getUrl(), ((ImageHolder) holder).image, R.color.white);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.banner_iv);
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public BannerVideoPlayUtil video;

        VideoHolder(View view) {
            super(view);
            video = (BannerVideoPlayUtil) view.findViewById(R.id.banner_vp);
        }
    }
}
