/*
 * Extends the app's GSY-based player with a list of quality sources, aspect-ratio cycling, a saved
 * playback speed panel and a subtitle switch. init wires these controls: speed values are read and
 * written per URL, the speed panel slides open or shut through HiddenAnimUtils, and the subtitle
 * choice is saved. A setUp call with a list picks the saved quality index through settingQxd
 * before loading that entry's URL, and showSwitchDialog later swaps URLs while keeping the
 * playback position. Scale mode, quality index, list and label go to the full-screen instance in
 * startWindowFullscreen and come back in resolveNormalVideoShow, so both windows show the same
 * state.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.brabenia.app.R;
import com.brabenia.app.base.Storage;
import com.brabenia.app.view.MyStandardGSYVideoPlayer;
import com.brabenia.app.view.StrokeTextView;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LandLayoutVideo extends MyStandardGSYVideoPlayer {
    View.OnClickListener clickListener;

    SeekBar progress;
    boolean noProgress = false;

    private TextView mMoreScale;
    private TextView mSwitchSize;

    TextView mTvShare,mTvSpeed;
    LinearLayout mLlaySpeed;
    public SpeedSelectView mSpeedSelectView;

    /**
     * Quality entries, empty until a list setUp call; the full-screen copy receives this same list
     * reference.
     */
    private List<SwitchVideoModel> mUrlList = new ArrayList<>();
    /**
     * Scale mode from 0 to 4, cycled by the mMoreScale button and mapped to a show type in
     * resolveTypeUI.
     */
    private int mType = 0;
    private int mTransformSize = 0;
    /**
     * Index into mUrlList of the entry being played, saved through Storage whenever it changes.
     */
    private int mSourcePosition = 0;
    /**
     * Name of the current quality entry, shown on mSwitchSize.
     */
    private String mTypeText = "流畅";


    /**
     * Looks the label up again on every call, so it follows whichever layout is inflated;
     * findViewById returns null when the layout has no such view.
     */
    public TextView getTvSpeed() {
        mTvSpeed = (TextView) findViewById(R.id.tv_speed);
        return mTvSpeed;
    }

    /**
     * 是否显示字幕开关
     * @param speed
     */
    public void isZmShow(boolean speed){
        isZmKgShow=speed;
        isOpenZmKg();
    }


    public void setTvZimuString(String str){
            if (tv_zimu == null){
                return;
            }
            if (mIfCurrentIsFullscreen) {
                tv_zimu.setText(str);
            } else {
                tv_zimu.setText(str);
            }
    }


    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.sample_video_land;
        }
        return R.layout.sample_video_normal;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        tv_zimu = findViewById(R.id.tv_zimu);
        tv_zmkg = findViewById(R.id.tv_zmkg);
        mSpeedSelectView = findViewById(R.id.spv_speed);
        mLlaySpeed = findViewById(R.id.llay_speed);
        mSpeedSelectView.setVisibility(GONE);
        mMoreScale = findViewById(R.id.moreScale);
        mSwitchSize = findViewById(R.id.switchSize);
        iv_pl = findViewById(R.id.iv_pl);
        // The detector is built in a posted Runnable, so it is created after init has returned and
        // replaces any gestureDetector assigned before that.
        post(new Runnable() {
            @Override
            public void run() {
                gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A single tap toggles the controls only when no seek, volume or
                        // brightness drag is in progress.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e);
                        }
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }
                });
            }
        });
        mLlaySpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speed is stored per video under a key of "speed" plus the URL and defaults to 1;
                // the label and the panel's selection are synced before the panel toggles.
                float speed = SPHelp.getFloat("speed"+mUrl, getContext(), 1);
                TextView mTvSpeed = getTvSpeed();
                if (mTvSpeed!=null){
                    mTvSpeed.setText(speed+"x");
                    mSpeedSelectView.setSpeedIndexRefershUI(speed);
                }
                openAnim();
            }
        });
        // Applies the saved speed for whatever mUrl holds at init time; initBs repeats the same
        // steps for the current mUrl.
        float speed = SPHelp.getFloat("speed"+mUrl, getContext(), 1);
        setSpeed(speed);
        setSpeedPlaying(speed,false);
        TextView mTvSpeed = getTvSpeed();
        if (mTvSpeed!=null){
            mTvSpeed.setText(speed+"x");
            mSpeedSelectView.setSpeedIndexRefershUI(speed);
        }
        mSpeedSelectView.setSpeedIndexRefershUI(speed);
        mSpeedSelectView.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                float speed= (float) object;
                // The chosen speed is shown, saved and applied 200 ms later, while openAnim
                // toggles the panel straight away.
                new  Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        TextView mTvSpeed = getTvSpeed();
                        if (mTvSpeed!=null){
                            mTvSpeed.setText(speed+"x");
                            mSpeedSelectView.setSpeedIndexRefershUI(speed);
                        }
                        SPHelp.putFloat("speed"+mUrl, getContext(), speed);
                        setSpeed(speed);
                        setSpeedPlaying(speed,false);
                    }
                }, 200);
                openAnim();
            }
        });
        mMoreScale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                // Cycles 0 to 1 to 2 to 3 to 4 and back to 0; for example mType 4 becomes 0, and
                // resolveTypeUI then shows 默认比例 with the default show type. Clicks do nothing
                // until playback has started.
                if(mType == 0) {
                    mType = 1;
                } else if (mType == 1) {
                    mType = 2;
                } else if (mType == 2) {
                    mType = 3;
                } else if(mType == 3) {
                    mType = 4;
                } else if(mType == 4) {
                    mType = 0;
                }
                resolveTypeUI();
            }
        });
        iv_pl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only posts an EventCenter with code 34 on the default EventBus; any handling is
                // left to subscribers.
                EventBus.getDefault().post(new EventCenter<>(34));
            }
        });
        mSwitchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchDialog();
            }
        });

        tv_zmkg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips isOpenZm, updates the switch text and the subtitle visibility together,
                // and saves the choice under "isOpenZm".
                if (isOpenZm){
                    isOpenZm=false;
                    tv_zmkg.setText("字幕:关");
                    tv_zimu.setVisibility(GONE);
                    SPUtils.getInstance(mContext).putBoolean("isOpenZm",isOpenZm);
                }else{
                    isOpenZm=true;
                    tv_zmkg.setText("字幕:开");
                    tv_zimu.setVisibility(VISIBLE);
                    SPUtils.getInstance(mContext).putBoolean("isOpenZm",isOpenZm);
                }
            }
        });
        // Restores the saved subtitle choice, defaulting to on, then passes false to isZmShow.
        if (tv_zmkg!=null&&tv_zimu!=null){
            boolean ooenzm = SPUtils.getInstance(mContext).getBoolean("isOpenZm", true);
            if (ooenzm){
                tv_zmkg.setText("字幕:开");
                tv_zimu.setVisibility(VISIBLE);
                isOpenZm=true;
            }else{
                tv_zmkg.setText("字幕:关");
                tv_zimu.setVisibility(GONE);
                isOpenZm=false;
            }
            isZmShow(false);
        }
    }

    public void getPl(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Runs when leaving full screen: gsyVideoPlayer is the full-screen instance, whose quality
        // index, scale mode and labels are copied back before its dialogs are dismissed.
        if (gsyVideoPlayer != null) {
            LandLayoutVideo sampleVideo = (LandLayoutVideo) gsyVideoPlayer;
            mSourcePosition = sampleVideo.mSourcePosition;
            mType = sampleVideo.mType;
            mTransformSize = sampleVideo.mTransformSize;
            mTypeText = sampleVideo.mTypeText;
            sampleVideo.dismissProgressDialog();
            sampleVideo.dismissVolumeDialog();
            sampleVideo.dismissBrightnessDialog();
            // The subtitle views are looked up again on this instance before setZmGz runs.
            tv_zimu = findViewById(R.id.tv_zimu);
            tv_zmkg = findViewById(R.id.tv_zmkg);
            // Reloads the list through the four-argument setUp; its settingQxd call replaces the
            // copied mSourcePosition with the index saved in Storage, and the scale mode is then
            // reapplied.
            if (mUrlList.size() != 0) {
                setUp(mUrlList, mCache, mCachePath,mTitle);
                resolveTypeUI();
            }
            setZmGz();
       }
    }

    /**
     * The list must not be empty; otherwise get throws.
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        mUrlList = url;
        // settingQxd moves mSourcePosition only when the list is non-empty; the entry at that
        // index is then loaded.
        int position = Storage.getPlayVideoTc();
        settingQxd(position);
        return setUp(url.get(mSourcePosition).getUrl(), cacheWithPlay, title);
    }

    /**
     * Same steps as the three-argument form, with an explicit cache path passed on.
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, File cachePath,String title) {
        mUrlList = url;
        int position = Storage.getPlayVideoTc();
        settingQxd(position);
        return setUp(url.get(mSourcePosition).getUrl(), cacheWithPlay, cachePath,title);
    }

    /**
     * Does nothing before playback starts. Otherwise it sets the show type for mType through a
     * static GSYVideoType call, reapplies it to the texture view, relays it out and refreshes the
     * quality label.
     */
    private void resolveTypeUI() {
        if (!mHadPlay) {
            return;
        }
        if (mType == 1) {
            mMoreScale.setText("16:9");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (mType == 2) {
            mMoreScale.setText("4:3");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        }else if (mType == 3) {
            mMoreScale.setText("全屏");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        }else if (mType == 4) {
            mMoreScale.setText("拉伸全屏");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        }else if (mType == 0) {
            mMoreScale.setText("默认比例");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
        mSwitchSize.setText(mTypeText);

    }

    /**
     * A null or empty list is ignored. An out-of-range position falls back to 0, and it is saved
     * through Storage.
     */
    public void settingQxd(int position) {
        if (mUrlList!=null&&mUrlList.size()!=0){
            if (position < 0 || position >= mUrlList.size()) {
                position = 0;
            }
            String name = mUrlList.get(position).getName();
            mTypeText = name;
            mSwitchSize.setText(name);
            mSourcePosition = position;
            Storage.savePlayVideoTc(position);
        }
    }

    /**
     * Requires that playback has started and that the list is non-empty; otherwise it returns,
     * with a toast for the empty list.
     */
    private void showSwitchDialog() {
        if (!mHadPlay) {
            return;
        }
        if (mUrlList.size()==0){
            ToastUtil.toast("没有清晰度相关选择");
            return;
        }
        SwitchVideoTypeDialog switchVideoTypeDialog = new SwitchVideoTypeDialog(getContext());
        switchVideoTypeDialog.initList(mUrlList, new SwitchVideoTypeDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
            String name = mUrlList.get(position).getName();
            // Choosing the entry already playing only shows a toast.
            if (mSourcePosition == position) {
                Toast.makeText(getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
            } else {
                // The switch is made and the new index recorded only while playing or paused; in
                // any other state, picking another entry changes nothing.
                if ((mCurrentState == CURRENT_STATE_PLAYING
                        || mCurrentState == CURRENT_STATE_PAUSE)) {
                    final String url = mUrlList.get(position).getUrl();
                    onVideoPause();
                    // The position is captured before the player is released, and 500 ms later the
                    // new URL is set up and seeks back to it, so a switch at 80 seconds resumes at
                    // 80 seconds on the new source.
                    final long currentPosition = mCurrentPosition;
                    getGSYVideoManager().releaseMediaPlayer();
                    cancelProgressTimer();
                    hideAllWidget();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setUp(url, mCache, mCachePath,mTitle);
                            setSeekOnStart(currentPosition);
                            startPlayLogic();
                            cancelProgressTimer();
                            hideAllWidget();
                        }
                    },500);
                // The label, index and Storage are updated at once, before the delayed restart
                // runs.
                mTypeText = name;
                mSwitchSize.setText(name);
                mSourcePosition = position;
                Storage.savePlayVideoTc(position);
                }
            }
            }
        });
        switchVideoTypeDialog.show();
    }

    /**
     * Cached width of the speed panel; 0 means it has not been measured yet.
     */
    int widthView=0;
    /**
     * Reapplies the saved speed for the current mUrl and, when the label exists, writes it back,
     * which stores the default 1 if nothing was saved.
     */
    public void initBs() {
        float speed = SPHelp.getFloat("speed"+mUrl, getContext(), 1);
        setSpeed(speed);
        setSpeedPlaying(speed,false);
        TextView mTvSpeed = getTvSpeed();
        if (mTvSpeed!=null){
            mTvSpeed.setText(speed+"x");
            SPHelp.putFloat("speed"+mUrl, getContext(), speed);
            mSpeedSelectView.setSpeedIndexRefershUI(speed);
        }
    }

    /**
     * Measures the panel only once, then builds a horizontal HiddenAnimUtils with no rotating
     * view. toggle opens a hidden panel by growing its width from 0 to widthView scaled by display
     * density (200 at density 2 gives 400 px), and shrinks a visible one to 0 before hiding it.
     */
    public void openAnim(){
        if (widthView==0){
            int[] ints = DensityUtils.getViewSize(mSpeedSelectView);
            widthView=ints[0];
        }
        HiddenAnimUtils mSingleHlAnim = HiddenAnimUtils.newHInstance(getContext(),
                mSpeedSelectView, null, widthView,true);
        mSingleHlAnim.toggle();
    }

    /**
     * When speed is true, the progress bar consumes every touch so it cannot be dragged, and
     * widget gestures are switched off in both window modes; false restores both.
     */
    public void stopSeekBar(boolean speed){
        progress = findViewById(R.id.progress);
        isTz=speed;
        progress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return speed;
            }
        });
        setIsTouchWiget(!speed);
        setIsTouchWigetFull(!speed);
    }


    /**
     * Hides the speed panel and shows or hides the speed label according to the flag; the inflated
     * layout must contain tv_speed, because getTvSpeed's result is used without a null check.
     */
    public void setSettingSpeed(boolean speed) {
        mSpeedSelectView = findViewById(R.id.spv_speed);
        mSpeedSelectView.setVisibility(GONE);
        isSpeed = speed;
        if (isSpeed) {
            getTvSpeed().setVisibility(View.VISIBLE);
        } else {
            getTvSpeed().setVisibility(View.GONE);
        }

    }

    /**
     * The error state and any state not listed share the play drawable; completion gets its own
     * end drawable.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                imageView.setImageResource(R.drawable.video_click_end_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.custom_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.custom_shrink;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With link scroll on and outside full screen, the parent is asked not to intercept, so
        // drags stay with the player.
        if (isLinkScroll&&!isIfCurrentIsFullscreen()){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Copies scale mode, quality index, list and label into the new full-screen instance and
     * applies the scale mode there; resolveNormalVideoShow copies them back.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        LandLayoutVideo sampleVideo = (LandLayoutVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleVideo.mSourcePosition = mSourcePosition;
        sampleVideo.mType = mType;
        sampleVideo.mTransformSize = mTransformSize;
        sampleVideo.mUrlList = mUrlList;
        sampleVideo.mTypeText = mTypeText;
        sampleVideo.resolveTypeUI();
        return sampleVideo;
    }
    private boolean isLinkScroll=false;

    public void setLinkScroll(boolean linkScroll) {
        isLinkScroll = linkScroll;
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setTextAndProgress(0, true);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setTextAndProgress(0, true);
    }

    /**
     * isHide is set only when the comment button exists.
     */
    public  void hideQxd(){
        if (mSwitchSize!=null){
            mSwitchSize.setVisibility(GONE);
        }
        if (iv_pl!=null){
            iv_pl.setVisibility(GONE);
            isHide=true;
        }
    }

    /**
     * Hides the full-screen, quality and comment buttons, looking up the quality view again first.
     */
    public void isBanner(boolean is){
        ImageView mTvHome = findViewById(R.id.fullscreen);
        mTvHome.setVisibility(GONE);
        mSwitchSize = findViewById(R.id.switchSize);
        mSwitchSize.setVisibility(GONE);
        if (iv_pl!=null){
            iv_pl.setVisibility(GONE);
        }

    }


    @Override
    public void onPrepared() {
        super.onPrepared();

    }

}
