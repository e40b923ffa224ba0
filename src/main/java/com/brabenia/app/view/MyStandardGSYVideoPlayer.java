package com.brabenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenia.app.util.SPUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程播放器的基类：在标准播放器上加字幕（tv_zimu）与字幕开关（tv_zmkg），并记下倍速、拖动、评论按钮的状态。
 * 视图由子类的布局提供并在子类 init 中查找。
 * <p>
 * 这里的字段都不带初始值：父类构造时就会调用子类的 init 给它们赋值，字段初始值会在那之后把它们覆盖掉。
 */
public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * 字幕文字
     */
    protected StrokeTextView tv_zimu;
    /**
     * 字幕开关（"字幕:开" / "字幕:关"）
     */
    protected TextView tv_zmkg;
    /**
     * 评论按钮
     */
    protected ImageView iv_pl;
    /**
     * 用户是否打开了字幕，存于 SPUtils 的 "isOpenZm"
     */
    protected boolean isOpenZm;
    /**
     * 当前视频是否有字幕：没有时字幕开关和字幕都不显示
     */
    protected boolean isZmKgShow;
    /**
     * 是否禁止拖动进度（stopSeekBar 设置）
     */
    protected boolean isTz;
    /**
     * 是否允许倍速（setSettingSpeed 设置）
     */
    protected boolean isSpeed;
    /**
     * 清晰度与评论按钮是否已隐藏（hideQxd 设置）
     */
    protected boolean isHide;

    public MyStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按 isZmKgShow 显示或隐藏字幕开关；字幕只在有字幕且用户打开时显示
     */
    public void isOpenZmKg() {
        if (tv_zmkg == null || tv_zimu == null) {
            return;
        }
        tv_zmkg.setVisibility(isZmKgShow ? VISIBLE : GONE);
        tv_zimu.setVisibility(isZmKgShow && isOpenZm ? VISIBLE : GONE);
    }

    /**
     * 重新套用字幕设置：从 SPUtils 读回用户的字幕开关（全屏时可能改过），刷新开关文字和显示
     */
    public void setZmGz() {
        if (tv_zmkg == null || tv_zimu == null) {
            return;
        }
        isOpenZm = SPUtils.getInstance(mContext).getBoolean("isOpenZm", true);
        tv_zmkg.setText(isOpenZm ? "字幕:开" : "字幕:关");
        isOpenZmKg();
    }
}
