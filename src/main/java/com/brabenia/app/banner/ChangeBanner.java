package com.brabenia.app.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.brabenia.app.banner.adapter.MediaVideoBannerAdapter;
import com.brabenia.app.banner.manager.BannerVideoManager;
import com.brabenia.app.entity.ResourceBean;
import com.youth.banner.Banner;

/**
 * A banner of picture and video pages whose pages are changed by a BannerVideoManager rather than
 * by the banner's own auto loop.
 */
public class ChangeBanner extends Banner<ResourceBean, MediaVideoBannerAdapter> {

    private BannerVideoManager mVideoManager;

    public ChangeBanner(Context context) {
        super(context);
    }

    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the banner to manager. The manager it had before stops, so a reload never leaves two
     * of them changing pages.
     */
    public void setVideoManager(BannerVideoManager manager) {
        if (mVideoManager != null && mVideoManager != manager) {
            mVideoManager.stopMyBeforeChangeResource();
        }
        mVideoManager = manager;
    }
}
