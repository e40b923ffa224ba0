// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer, written for this project: no registry here serves
// GSYVideoPlayer. A FrameLayout that keeps the url, title, state, position and speed, drives the
// shared GSYVideoManager (which decodes nothing), shows the controls of its layout and tells the
// app's callbacks as the state changes. Full screen is a second player of the same class laid over
// the activity's content. A subclass layout's views are found by id name (see bindViews).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int PROGRESS_INTERVAL = 300;
    private static final int DISMISS_CONTROL_DELAY = 2500;

    // Every field lives here: this constructor runs init(), so a subclass field initializer would
    // overwrite what init() set.
    protected Context mContext;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mCurrentPosition;
    protected long mSeekOnStart;
    protected float mSpeed = 1f;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mStartAfterPrepared = true;
    protected boolean mPauseBeforePrepared;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mLockCurScreen;
    protected boolean mTouchingProgressBar;
    /** A horizontal drag on the picture is seeking. */
    protected boolean mChangePosition;
    /** Volume and brightness drags are not emulated; these stay false. */
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mAutoFullWithSize;

    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    /** Black placeholder for the picture while a source is loaded; null otherwise. */
    protected View mTextureView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected View mLockScreen;
    protected GestureDetector gestureDetector;

    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    /** On the inline player: the full-screen player laid over it. On that one: the inline player. */
    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mNormalPlayer;
    private boolean mFullHidStatusBar;
    private boolean mFullHidActionBar;
    /** setUp is ignored while playback is handed back from full screen. */
    private boolean mHandingOver;
    private float mDownX;
    private long mDownPosition;
    private long mSeekTimePosition;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentMediaListener()) {
                return;
            }
            setTextAndProgress(0, false);
            // Posted first, so a listener that pauses or restarts playback cancels or replaces it.
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
            long duration = getDuration();
            if (mGSYVideoProgressListener != null) {
                int progress = duration > 0 ? (int) (mCurrentPosition * 100 / duration) : 0;
                mGSYVideoProgressListener.onProgress(progress, 0, (int) mCurrentPosition, (int) duration);
            }
        }
    };

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                hideAllWidget();
            }
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** 0 builds the default controls in code. */
    public abstract int getLayoutId();

    /** Builds the controls when there is no layout, setting the view fields directly. */
    protected abstract void buildDefaultViews(Context context);

    protected abstract void updateStartImage();

    public abstract int getEnlargeImageRes();

    public abstract int getShrinkImageRes();

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
            bindViews();
        } else {
            buildDefaultViews(context);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        onBackFullscreen();
                    } else {
                        startWindowFullscreen(getContext(), false, true);
                    }
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        onBackFullscreen();
                    }
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLockCurScreen = !mLockCurScreen;
                    if (mLockCurScreen) {
                        hideAllWidget();
                        mLockScreen.setVisibility(VISIBLE);
                    } else {
                        showAllWidget();
                    }
                    if (mLockClickListener != null) {
                        mLockClickListener.onClick(v, mLockCurScreen);
                    }
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        View surface = mTextureViewContainer != null ? mTextureViewContainer : this;
        surface.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSurfaceTouch(v, event);
            }
        });
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle(e);
                }
                return true;
            }
        });
        updateStartImage();
    }

    /**
     * Finds the standard controls of an inflated layout by id name, in the app's package: start,
     * fullscreen, back, title, surface_container, layout_top, layout_bottom, progress, current,
     * total and lock_screen. Any of them may be missing.
     */
    private void bindViews() {
        mStartButton = findByName("start");
        mFullscreenButton = (ImageView) findByName("fullscreen");
        mBackButton = (ImageView) findByName("back");
        mTitleTextView = (TextView) findByName("title");
        mTextureViewContainer = (ViewGroup) findByName("surface_container");
        mTopContainer = (ViewGroup) findByName("layout_top");
        mBottomContainer = (ViewGroup) findByName("layout_bottom");
        mProgressBar = (SeekBar) findByName("progress");
        mCurrentTimeTextView = (TextView) findByName("current");
        mTotalTimeTextView = (TextView) findByName("total");
        mLockScreen = findByName("lock_screen");
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * Sets the source. A player that is playing drops its playback. Returns false, changing
     * nothing, while full screen hands playback back to this player.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (mHandingOver) {
            return false;
        }
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mCurrentPosition = 0;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        setTextAndProgress(0, true);
        return true;
    }

    /** As setUp; request headers are not used, since nothing is fetched. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    /** Loads the source on the shared manager; onPrepared follows on the main looper. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYBaseVideoPlayer other = manager.listener();
        manager.setListener(this);
        if (other != null && other != this) {
            other.onCompletion();
        }
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        addTextureView();
        manager.prepare(mUrl, mSpeed);
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPlay = true;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        if (mStartAfterPrepared && !mPauseBeforePrepared) {
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
        mPauseBeforePrepared = false;
        mCurrentPosition = manager.getCurrentPosition();
        setTextAndProgress(0, true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    /** Playback was released: back to the initial state. */
    public void onCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        setTextAndProgress(0, true);
    }

    public void onError() {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    /** Pauses; on an inline player under a full-screen one, the full-screen one is paused. */
    public void onVideoPause() {
        if (mFullPlayer != null) {
            mFullPlayer.onVideoPause();
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            GSYVideoManager manager = GSYVideoManager.instance();
            manager.pause();
            mCurrentPosition = manager.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused player, first seeking back to where it paused when seek is true. */
    public void onVideoResume(boolean seek) {
        if (mFullPlayer != null) {
            mFullPlayer.onVideoResume(seek);
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoManager manager = GSYVideoManager.instance();
            if (seek) {
                manager.seekTo(mCurrentPosition);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback if this player (or the full-screen one over it) has it. */
    public void release() {
        if (mFullPlayer != null) {
            mFullPlayer.release();
        }
        if (isCurrentMediaListener()) {
            GSYVideoManager.releaseAllVideos();
        } else {
            onCompletion();
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    /** Sets the speed; it applies at once when this player, or the full-screen one over it, plays. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        GSYBaseVideoPlayer current = this;
        if (mFullPlayer != null) {
            mFullPlayer.mSpeed = speed;
            current = mFullPlayer;
        }
        if (current.isCurrentMediaListener()) {
            GSYVideoManager.instance().setSpeed(speed);
        }
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getDuration() {
        return isCurrentMediaListener() ? GSYVideoManager.instance().getDuration() : 0;
    }

    protected long getCurrentPositionWhenPlaying() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            return 0;
        }
        return isCurrentMediaListener() ? GSYVideoManager.instance().getCurrentPosition() : mCurrentPosition;
    }

    /** Whether drags on the picture may seek, in normal and in full screen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    /** Audio focus is not emulated; the flag is only kept. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** There is no video size to go by; the flag is only kept. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** True for a full-screen player, and for an inline player while its full-screen one is up. */
    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen || mFullPlayer != null;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    /** Back to the controls of a player that has not started. */
    public void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) mFullPlayer;
    }

    /**
     * Lays a new player of this class, built with its (Context, Boolean) constructor, over the
     * activity's content and hands it the source, state, listeners and playback. Returns the one
     * already shown, if any.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        full.mFullHidStatusBar = statusBar;
        full.mFullHidActionBar = actionBar;
        full.setBackgroundColor(Color.BLACK);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        full.mNormalPlayer = this;
        mFullPlayer = full;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(full);
        }
        cancelProgressTimer();
        full.refreshAfterHandOver();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Removes the full-screen player and hands everything back to the inline player. */
    public void onBackFullscreen() {
        if (mFullPlayer != null) {
            mFullPlayer.onBackFullscreen();
            return;
        }
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        cancelProgressTimer();
        mHandler.removeCallbacks(mDismissControlTask);
        if (mFullHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mFullHidActionBar && activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        GSYBaseVideoPlayer normal = mNormalPlayer;
        mNormalPlayer = null;
        if (normal == null) {
            content.removeView(this);
            return;
        }
        normal.mFullPlayer = null;
        normal.mHandingOver = true;
        try {
            normal.resolveNormalVideoShow(this, content, (GSYVideoPlayer) this);
        } finally {
            normal.mHandingOver = false;
        }
    }

    /** Takes back source, state, listeners and playback from the full-screen player leaving. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        // Skipped when this player itself was started while the full-screen one was up.
        if (gsyVideoPlayer != null && !isCurrentMediaListener()) {
            cloneParams(gsyVideoPlayer, this);
            GSYVideoManager manager = GSYVideoManager.instance();
            if (manager.listener() == gsyVideoPlayer) {
                manager.setListener(this);
            }
            refreshAfterHandOver();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    private static void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mSpeed = from.mSpeed;
        to.mHadPlay = from.mHadPlay;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mLockClickListener = from.mLockClickListener;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    private void refreshAfterHandOver() {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR) {
            addTextureView();
        }
        setStateAndUi(mCurrentState);
        setTextAndProgress(0, true);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mDismissControlTask);
        if (state == CURRENT_STATE_PLAYING) {
            startProgressTimer();
            mHandler.postDelayed(mDismissControlTask, DISMISS_CONTROL_DELAY);
        } else {
            cancelProgressTimer();
        }
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            removeTextureView();
        }
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            changeUiToCompleteShow();
        } else if (state != CURRENT_STATE_PLAYING) {
            showAllWidget();
        }
        updateStartImage();
    }

    /** The start button: plays from the start, pauses or resumes, by state. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    /** A double tap pauses or resumes once something has played. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mHadPlay) {
            clickStartIcon();
        }
    }

    /** A single tap shows or hides the controls (only the lock button while locked). */
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen) {
            if (mLockScreen != null) {
                mLockScreen.setVisibility(mLockScreen.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
            }
            return;
        }
        boolean shown = mBottomContainer != null ? mBottomContainer.getVisibility() == VISIBLE
                : mStartButton != null && mStartButton.getVisibility() == VISIBLE;
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) {
                changeUiToCompleteClear();
            } else {
                changeUiToCompleteShow();
            }
        } else if (shown) {
            hideAllWidget();
        } else {
            showAllWidget();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.removeCallbacks(mDismissControlTask);
                mHandler.postDelayed(mDismissControlTask, DISMISS_CONTROL_DELAY);
            }
        }
    }

    protected void changeUiToCompleteShow() {
        showAllWidget();
    }

    protected void changeUiToCompleteClear() {
        hideAllWidget();
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen ? INVISIBLE : GONE);
    }

    private void showAllWidget() {
        if (mIfCurrentIsFullscreen && mLockCurScreen) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    private static void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void addTextureView() {
        if (mTextureViewContainer == null || mTextureView != null) {
            return;
        }
        mTextureView = new View(getContext());
        mTextureView.setBackgroundColor(Color.BLACK);
        mTextureViewContainer.addView(mTextureView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeTextureView() {
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
    }

    /** Applies GSYVideoType's scale mode; the placeholder fills its container in every mode. */
    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    /** Shows the current position and duration; forceChange also moves a seek bar being dragged. */
    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentPosition = position;
        }
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        showProgressAndTime(progress, secProgress, position, duration, forceChange);
    }

    private void showProgressAndTime(int progress, int secProgress, long position, long duration, boolean forceChange) {
        if (mProgressBar != null && (forceChange || !mTouchingProgressBar)) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
    }

    private static String stringForTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }

    /** A horizontal drag seeks while touch gestures are allowed; taps go to gestureDetector. */
    private boolean onSurfaceTouch(View v, MotionEvent event) {
        long duration = getDuration();
        boolean canDrag = !(mIfCurrentIsFullscreen && mLockCurScreen)
                && (mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget)
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)
                && duration > 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownPosition = getCurrentPositionWhenPlaying();
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                if (canDrag && !mChangePosition
                        && Math.abs(deltaX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mChangePosition = true;
                    cancelProgressTimer();
                }
                if (mChangePosition && duration > 0) {
                    long target = mDownPosition + (long) (deltaX * duration / Math.max(1, v.getWidth()));
                    mSeekTimePosition = Math.max(0, Math.min(duration, target));
                    showProgressAndTime((int) (mSeekTimePosition * 100 / duration), 0, mSeekTimePosition, duration, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition) {
                    mChangePosition = false;
                    if (isCurrentMediaListener()) {
                        GSYVideoManager.instance().seekTo(mSeekTimePosition);
                        mCurrentPosition = mSeekTimePosition;
                    }
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        startProgressTimer();
                    }
                }
                break;
            default:
                break;
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelProgressTimer();
    }

    /** Seeks to the bar's percentage of the duration. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        long duration = getDuration();
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && duration > 0) {
            long position = seekBar.getProgress() * duration / 100;
            GSYVideoManager.instance().seekTo(position);
            mCurrentPosition = position;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }

    private boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }
}
