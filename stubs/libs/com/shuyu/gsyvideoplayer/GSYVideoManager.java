// Stand-in for GSYVideoPlayer's GSYVideoManager, written for this project: no registry here serves
// GSYVideoPlayer. It is the one shared "media player" behind every player view, with no decoder:
// preparing asks the platform's MediaMetadataRetriever for the duration (0 when it can't tell,
// an error when the source can't be opened), and playing runs a clock at the chosen speed that
// completes when it reaches a known duration. Callbacks reach the player view on the main looper.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<VideoOptionModel> mOptionModelList;
    /** The player view that playback reports to. */
    private GSYBaseVideoPlayer mListener;
    /** Bumped on every release, so the result of an older prepare is dropped. */
    private int mPrepareId;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;
    private long mClockStart;
    private long mDuration;
    private float mSpeed = 1f;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPosition = mDuration;
            mPlaying = false;
            if (mListener != null) {
                mListener.onAutoCompletion();
            }
        }
    };

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }

    /**
     * Leaves the full-screen player shown in the context's activity. Returns false when there is
     * none.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    /** Stops playback and returns the player that had it to its initial state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer listener = manager.mListener;
        manager.mListener = null;
        manager.releaseMediaPlayer();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /** The decoder in use; the stand-in has none. */
    public Object getPlayer() {
        return null;
    }

    public GSYBaseVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
    }

    public void prepare(final String url, float speed) {
        releaseMediaPlayer();
        mSpeed = speed;
        final int prepareId = mPrepareId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long duration = TextUtils.isEmpty(url) ? -1 : readDuration(url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prepareId != mPrepareId || mListener == null) {
                            return;
                        }
                        if (duration < 0) {
                            mListener.onError();
                            return;
                        }
                        mDuration = duration;
                        mPrepared = true;
                        mListener.onPrepared();
                    }
                });
            }
        }, "GSYVideoManager-prepare").start();
    }

    /** The duration in ms, 0 when the source doesn't tell it, -1 when it can't be opened. */
    private static long readDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration.trim());
        } catch (NumberFormatException e) {
            return 0;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        mClockStart = SystemClock.uptimeMillis();
        mPlaying = true;
        scheduleCompletion();
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPosition = getCurrentPosition();
        mPlaying = false;
        mHandler.removeCallbacks(mCompletion);
    }

    public void seekTo(long position) {
        if (!mPrepared) {
            return;
        }
        position = Math.max(0, position);
        mPosition = mDuration > 0 ? Math.min(position, mDuration) : position;
        mClockStart = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        mPosition = getCurrentPosition();
        mClockStart = SystemClock.uptimeMillis();
        mSpeed = speed;
        scheduleCompletion();
    }

    public long getCurrentPosition() {
        long position = mPosition;
        if (mPlaying) {
            position += (long) ((SystemClock.uptimeMillis() - mClockStart) * mSpeed);
        }
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    public void releaseMediaPlayer() {
        mPrepareId++;
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
        mDuration = 0;
        mHandler.removeCallbacks(mCompletion);
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        if (mPlaying && mDuration > 0) {
            long left = (long) ((mDuration - getCurrentPosition()) / mSpeed);
            mHandler.postDelayed(mCompletion, Math.max(0, left));
        }
    }
}
