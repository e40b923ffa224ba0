/*
 * Shows six playback-speed labels, from 0.5x to 2x, inflated from view_speed_select and bound by
 * ButterKnife. A click maps the label's id to a speed and a list index, hands the speed to the
 * listener, and recolours the labels. selectPosition is the state the methods share: it indexes
 * mTextViewList, so the list order must match the index values used in onViewClicked and getIndex.
 * Callers can also set the highlight from a speed value and toggle the panel's slide animation.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabenia.app.R;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 速度控制列表
 */
public class SpeedSelectView extends LinearLayout {
    @BindView(R.id.tv_speed_0_5)
    TextView mTvSpeed05;
    @BindView(R.id.tv_speed_0_75)
    TextView mTvSpeed075;
    @BindView(R.id.tv_speed_1)
    TextView mTvSpeed1;
    @BindView(R.id.tv_speed_1_25)
    TextView mTvSpeed125;
    @BindView(R.id.tv_speed_1_5)
    TextView mTvSpeed15;
    @BindView(R.id.tv_speed_2_0)
    TextView mTvSpeed20;
    /**
     * Filled by init in the order 0.5, 0.75, 1, 1.25, 1.5, 2. That order matches indices 0 to 5 in
     * onViewClicked and getIndex.
     */
    private List<TextView> mTextViewList;
    @BindView(R.id.llay_all)
    LinearLayout mLlayAll;
    private OnCallBackListener mOnCallBackListener;
    /**
     * Index 2 is the 1x label in mTextViewList.
     */
    private int selectPosition = 2; //默认选择1 倍速

    public SpeedSelectView(Context context) {
        super(context);
        // Inflating must come before bind, and bind before init. init copies the bound TextViews,
        // which are still null until ButterKnife has run.
        LayoutInflater.from(context).inflate(R.layout.view_speed_select, this);
        ButterKnife.bind(this);
        init();
    }

    public SpeedSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_speed_select, this);
        ButterKnife.bind(this);
        init();
    }

    public SpeedSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_speed_select, this);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 回调
     */
    public SpeedSelectView setOnCallBackListener(OnCallBackListener mOnCallBackListener) {
        // Returns this so it can be chained with setSpeedIndexRefershUI.
        this.mOnCallBackListener = mOnCallBackListener;
        return this;
    }


    /**
     * 初始化
     */
    private void init() {
        mTextViewList = new ArrayList<>();
        mTextViewList.add(mTvSpeed05);
        mTextViewList.add(mTvSpeed075);
        mTextViewList.add(mTvSpeed1);
        mTextViewList.add(mTvSpeed125);
        mTextViewList.add(mTvSpeed15);
        mTextViewList.add(mTvSpeed20);
    }

    @OnClick({R.id.tv_speed_0_5, R.id.tv_speed_0_75, R.id.tv_speed_1, R.id.tv_speed_1_25, R.id.tv_speed_1_5, R.id.tv_speed_2_0})
    public void onViewClicked(View view) {
        // These defaults only apply to an id outside the switch, and they fall back to 1x at index
        // 2.
        int index = 2;
        float speed = 1f;
        switch (view.getId()) {
            case R.id.tv_speed_0_5:
                speed = 0.5f;
                index = 0;
                break;
            case R.id.tv_speed_0_75:
                speed = 0.75f;
                index = 1;
                break;
            case R.id.tv_speed_1:
                speed = 1f;
                index = 2;
                break;
            case R.id.tv_speed_1_25:
                speed = 1.25f;
                index = 3;
                break;
            case R.id.tv_speed_1_5:
                speed = 1.5f;
                index = 4;
                break;
            case R.id.tv_speed_2_0:
                speed = 2f;
                index = 5;
                break;
        }
        // The speed is reported and the highlight updated only when a listener is set. With none,
        // a click leaves selectPosition and the colours unchanged.
        if (mOnCallBackListener != null) {
            mOnCallBackListener.callBack(speed);
            selectPosition = index;
            refershUI();
        }
    }

    /**
     * 根据行号刷新UI
     *
     * @param speed 速度
     */
    public SpeedSelectView setSpeedIndexRefershUI(float speed) {
        // A speed outside the six exact values maps to index 2, so 1.1f highlights the 1x label.
        this.selectPosition = getIndex(speed);
        return refershUI();
    }

    /**
     * 显示哪个界面
     */
    private SpeedSelectView refershUI() {
        for (TextView textView : mTextViewList) {
            // The labels are compared by reference, so exactly one label gets the lan colour and
            // the other five turn white.
            if (mTextViewList.get(selectPosition) == textView) {
                textView.setTextColor(getResources().getColor(R.color.lan));
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        return this;
    }

    /**
     * 打开动画
     */
    public void openAnim() {
        // Element 0 of DensityUtils.getViewSize is used as the panel width handed to
        // HiddenAnimUtils.
        int llayWidth = DensityUtils.getViewSize(mLlayAll)[0];
        HiddenAnimUtils.newHInstance(getContext(), mLlayAll, null, llayWidth, true).toggle();
    }

    /**
     * 显示动画
     *
     * @return 是否在显示动画
     */
    public boolean showAnim() {
        // Starts no animation and only reports whether mLlayAll is currently VISIBLE.
        return mLlayAll.getVisibility() == View.VISIBLE;
    }

    /**
     * 获取序列
     *
     * @param speed 速度
     * @return 序列位置index
     */
    private int getIndex(float speed) {
        // Exact float equality works here because 0.5, 0.75, 1, 1.25, 1.5 and 2 are all exactly
        // representable. A computed value such as 0.1f * 5 may still fall through to the default.
        if (speed == 0.5f) {
            return 0;
        } else if (speed == 0.75f) {
            return 1;
        } else if (speed == 1f) {
            return 2;
        } else if (speed == 1.25f) {
            return 3;
        } else if (speed == 1.5f) {
            return 4;
        } else if (speed == 2f) {
            return 5;
        }
        return 2;
    }
}
