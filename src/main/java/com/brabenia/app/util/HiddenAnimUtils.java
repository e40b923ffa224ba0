package com.brabenia.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zds.base.log.XLog;

public class HiddenAnimUtils {

    private RotateAnimation animation;

    /**
     * Sets the direction flag of this instance.
     */
    public HiddenAnimUtils setLevel(boolean level) {
        isLevel = level;
        return this;
    }

    /**
     * Held per instance. The factory call or setLevel picks vertical (false) or horizontal (true)
     * for this instance, including animations already running.
     */
    private boolean isLevel=false;//true 为水平方向，默认上下方向
    private View hideView;

    private int mWidth;

    private View down;//下拉布局
    private int mHeight;

    /**
     * 创建展开隐藏view
     * @param context
     * @param hideview 隐藏view
     * @param down 下拉布局view
     * @param realHeight 展开view高度
     * @return
     */
    public static HiddenAnimUtils newOInstance(Context context, View hideview, View down, int realHeight) {
        return new HiddenAnimUtils(context,hideview,down,realHeight).setLevel(false);
    }

    /**
     * 创建展开隐藏view
     * @param context
     * @param hideview 隐藏view
     * @param down 下拉布局view
     * @param realHeight 展开view高度
     * @return
     */
    public static HiddenAnimUtils newHInstance(Context context, View hideview, View down, int realHeight,boolean isleven) {
        return new HiddenAnimUtils(context,hideview,down,realHeight).setLevel(isleven);
    }

    /**
     * Fills both mHeight and mWidth, so either direction can be chosen afterwards. The size is
     * converted from dp to pixels and rounded: 41 dp at density 1.5 gives 61.5 +
     * 0.5 = 62 px.
     */
    private HiddenAnimUtils(Context context, View hideview, View d, int realHeight) {
        this.hideView = hideview;
        this.down = d;
        float density = context.getResources().getDisplayMetrics().density;
        mHeight = (int) (realHeight * density + 0.5);
        mWidth = mHeight;
    }

    /**
     * 根据 view 的显示状态来判断是否开关动画
     *
     * @param resC_Id
     */
    public void toggle(int... resC_Id) {
        // Runs before the visibility flips, because it reads the current visibility to pick the
        // rotation direction.
        startAnimation();
        if (hideView.getVisibility() == View.VISIBLE){
            closeAnimate(hideView);
            // Icons change only when exactly two ids are given. The first is used when closing and
            // the second when opening.
            if (down instanceof ImageView && resC_Id.length==2) {
                ((ImageView) down).setImageResource(resC_Id[0]);
            }
        }else{
            openAnim(hideView);
            if (down instanceof ImageView && resC_Id.length==2) {
                ((ImageView) down).setImageResource(resC_Id[1]);
            }
        }
    }

    /**
     * 开始旋转展开键的动画
     */
    private void startAnimation() {
        // With no arrow view there is no rotation, but toggling still works.
        if (down == null){
            return;
        }
        if (hideView.getVisibility() == View.VISIBLE) {
            animation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        // Keeps the arrow at its final angle: 180 after opening and 0 after closing.
        animation.setFillAfter(true);
        down.startAnimation(animation);
    }

    /**
     * 开启动画
     */
    private void openAnim(View tempView) {
        // Made visible first, so the growing size is drawn from the first frame.
        tempView.setVisibility(View.VISIBLE);
        ValueAnimator va=null;
        if (!isLevel) {
            va = createDropAnimator(tempView, 0, mHeight);
        }else{
            va = createDropAnimator(tempView, 0, mWidth);
        }
        ValueAnimatorUtil.resetDurationScale();
        va.start();
    }

    /**
     * 关闭动画
     */
    private void closeAnimate(final View tempView) {
        ValueAnimator va=null;
        if (!isLevel) {
            // Closing starts from the current measured size. The view becomes GONE only when the
            // animation ends.
            va = createDropAnimator(tempView, tempView.getHeight(), 0);
        }else{
            va = createDropAnimator(tempView, tempView.getWidth(), 0);
        }
        // 添加动画监听
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tempView.setVisibility(View.GONE);
            }
        });
        ValueAnimatorUtil.resetDurationScale();
        va.start();
    }

    /**
     * 创建动画
     *
     * @param v
     * @param start
     * @param end
     * @return
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.setInterpolator(new DecelerateInterpolator());//设置速度
        va.setRepeatMode(Animation.RESTART);//设置效果
        va.setDuration(1000);//设置显示时间
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                XLog.e("=====",value);
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // isLevel is read again on every frame, so it is not fixed when the animator is
                // built.
                if (!isLevel) {
                    layoutParams.height = value;//设置高度
                }else{
                    layoutParams.width = value;//设置宽度
                }
                v.setLayoutParams(layoutParams);
            }
        });
        return va;
    }
}
