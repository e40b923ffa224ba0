package com.brabenia.app.banner.manager;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.app.banner.ChangeBanner;
import com.brabenia.app.banner.adapter.MediaVideoBannerAdapter;
import com.brabenia.app.entity.ResourceBean;
import com.brabenia.app.util.BannerVideoPlayUtil;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Changes the pages of a ChangeBanner whose own auto loop is off. A picture page stays
 * pageChangeMillis. A video page starts playing videoPlayLoadWait after it shows, and the banner
 * moves on when the video ends. A page the user swipes to starts the same way.
 */
public class BannerVideoManager {

    private ChangeBanner mBanner;
    private MediaVideoBannerAdapter mAdapter;
    private List<ResourceBean> mList;
    private Handler mHandler;
    private int mPageChangeMillis = 5000;
    private int mVideoPlayLoadWait = 100;
    /** Set by startAlterChangeResource, cleared by stopMyBeforeChangeResource. */
    private boolean mStarted;
    /** Between onPause and onResume. */
    private boolean mPaused;
    private BannerVideoPlayUtil mPlaying;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            nextPage();
        }
    };

    private final Runnable mPlayVideo = new Runnable() {
        @Override
        public void run() {
            playVideo();
        }
    };

    public BannerVideoManager(Context context, ChangeBanner banner, MediaVideoBannerAdapter adapter, List<ResourceBean> list) {
        mBanner = banner;
        mAdapter = adapter;
        mList = list;
        mHandler = new Handler(context.getMainLooper());
        banner.setVideoManager(this);
        // position is the real index into the list.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mStarted && !mPaused) {
                    showPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setPageChangeMillis(int pageChangeMillis) {
        mPageChangeMillis = pageChangeMillis;
    }

    public void setVideoPlayLoadWait(int videoPlayLoadWait) {
        mVideoPlayLoadWait = videoPlayLoadWait;
    }

    /** Starts changing pages, beginning with the page shown now (its video plays from the start). */
    public void startAlterChangeResource() {
        mStarted = true;
        if (!mPaused) {
            showPage(currentPage());
        }
    }

    /** Stops changing pages and stops the video that plays. */
    public void stopMyBeforeChangeResource() {
        mStarted = false;
        stopPage();
    }

    public void onPause() {
        mPaused = true;
        stopPage();
    }

    /** Goes on from the page shown, if the pages were changing; a video starts again. */
    public void onResume() {
        mPaused = false;
        if (mStarted) {
            showPage(currentPage());
        }
    }

    private int currentPage() {
        return mAdapter.getRealPosition(mBanner.getCurrentItem());
    }

    private void showPage(int position) {
        stopPage();
        if (position >= 0 && position < mList.size() && mList.get(position).getType() == 2) {
            mHandler.postDelayed(mPlayVideo, mVideoPlayLoadWait);
        } else {
            mHandler.postDelayed(mNextPage, mPageChangeMillis);
        }
    }

    private void stopPage() {
        mHandler.removeCallbacks(mNextPage);
        mHandler.removeCallbacks(mPlayVideo);
        if (mPlaying != null) {
            mPlaying.setVideoAllCallBack(null);
            mPlaying.release();
            mPlaying = null;
        }
    }

    private void playVideo() {
        BannerVideoPlayUtil video = currentVideo();
        if (video == null) {
            // The page has no view yet: it is passed over like a picture.
            mHandler.postDelayed(mNextPage, mPageChangeMillis);
            return;
        }
        mPlaying = video;
        video.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                mHandler.post(mNextPage);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // A video that cannot play is passed over like a picture.
                mHandler.postDelayed(mNextPage, mPageChangeMillis);
            }
        });
        video.startPlayLogic();
    }

    /** The player of the page on screen, found among the banner's pages by adapter position. */
    private BannerVideoPlayUtil currentVideo() {
        RecyclerView pages = (RecyclerView) mBanner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(mBanner.getCurrentItem());
        if (holder instanceof MediaVideoBannerAdapter.VideoHolder) {
            return ((MediaVideoBannerAdapter.VideoHolder) holder).video;
        }
        return null;
    }

    /** As the banner's own loop does: one page on, the loop's extra pages taking it round. */
    private void nextPage() {
        int count = mBanner.getItemCount();
        if (count <= 1) {
            showPage(currentPage());
            return;
        }
        mBanner.setCurrentItem((mBanner.getCurrentItem() + 1) % count);
    }
}
