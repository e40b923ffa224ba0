// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
// written for this project: only the members the app calls, without animations.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height and letting go refreshes; pulling it up past the footer's height at
 * the end of the content loads more. autoRefresh() and autoLoadmore() start the same from code,
 * and call the listener on the main looper. finishRefresh()/finishLoadmore() end the states.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private int mDragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
        if (mHeader == null) {
            mHeader = sHeaderCreater != null
                    ? sHeaderCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreater != null
                    ? sFooterCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mFooter.setLoadmoreFinished(mLoadmoreFinished);
        }
        if (mPrimaryColors != null) {
            setPrimaryColors(mPrimaryColors);
        }
        if (mRefreshing) {
            mHeader.onRefreshing();
        }
        if (mLoading) {
            mFooter.onLoading();
        }
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width);
            if (child == mContent) {
                child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height));
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + horizontalPadding, widthMeasureSpec),
                resolveSize(height + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int offset = currentOffset();
        int contentBottom = getHeight() - getPaddingBottom() + offset;
        if (mContent != null) {
            mContent.layout(left, top + offset, left + mContent.getMeasuredWidth(),
                    top + offset + mContent.getMeasuredHeight());
            contentBottom = top + offset + mContent.getMeasuredHeight();
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            if (mHeader.getSpinnerStyle() == SpinnerStyle.Scale && offset > 0) {
                header.layout(left, top, right, top + offset);
            } else {
                header.layout(left, top + offset - header.getMeasuredHeight(), right, top + offset);
            }
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            if (mFooter.getSpinnerStyle() == SpinnerStyle.Scale && offset < 0) {
                footer.layout(left, contentBottom, right, contentBottom - offset);
            } else {
                footer.layout(left, contentBottom, right, contentBottom + footer.getMeasuredHeight());
            }
        }
    }

    /** How far the content is moved down (positive) or up (negative). */
    private int currentOffset() {
        if (mDragDirection != 0) {
            return mDragOffset;
        }
        if (mRefreshing) {
            return headerHeight();
        }
        if (mLoading) {
            return -footerHeight();
        }
        return 0;
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    // ---- pull gesture ----

    private boolean canPullDown() {
        return mEnableRefresh && mHeader != null && (mContent == null || !mContent.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mEnableLoadmore && mFooter != null && mContent != null && !mContent.canScrollVertically(1)
                && (mEnableLoadmoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction that can pull. */
    private void startDragIfPulled(float dy) {
        if (mDragDirection != 0 || mRefreshing || mLoading) {
            return;
        }
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = 1;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = -1;
            mDownY -= mTouchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY() - mDownY);
                return mDragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY() - mDownY);
                if (mDragDirection != 0) {
                    dragTo((ev.getY() - mDownY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void dragTo(float offset) {
        if (mDragDirection > 0) {
            mDragOffset = Math.max(0, (int) offset);
            mHeader.onPulling(mDragOffset >= headerHeight());
        } else {
            mDragOffset = Math.min(0, (int) offset);
            mFooter.onPulling(-mDragOffset >= footerHeight());
        }
        requestLayout();
    }

    private void release() {
        int direction = mDragDirection;
        int offset = mDragOffset;
        mDragDirection = 0;
        mDragOffset = 0;
        if (direction > 0 && offset >= headerHeight()) {
            startRefresh(false);
        } else if (direction < 0 && -offset >= footerHeight() && !mLoadmoreFinished) {
            startLoadmore(false);
        }
        requestLayout();
    }

    // ---- states ----

    private void startRefresh(boolean post) {
        if (mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.onRefreshing();
        }
        requestLayout();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        };
        if (post) {
            mHandler.post(call);
        } else {
            call.run();
        }
    }

    private void startLoadmore(boolean post) {
        if (mLoadmoreListener == null) {
            return;
        }
        mLoading = true;
        if (mFooter != null) {
            mFooter.onLoading();
        }
        requestLayout();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (mLoading && mLoadmoreListener != null) {
                    mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        };
        if (post) {
            mHandler.post(call);
        } else {
            call.run();
        }
    }

    /** Shows the refreshing header and calls the refresh listener on the main looper. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        startRefresh(true);
        return true;
    }

    /** Shows the loading footer and calls the load-more listener on the main looper. */
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mLoadmoreFinished || mRefreshing || mLoading || mLoadmoreListener == null) {
            return false;
        }
        startLoadmore(true);
        return true;
    }

    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.onFinish();
        }
        requestLayout();
        return this;
    }

    public RefreshLayout finishLoadmore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.onFinish();
        }
        requestLayout();
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoadmoreFinished() {
        return mLoadmoreFinished;
    }

    /** true: the footer says there is nothing more, and pulling up no longer loads. */
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) {
            mFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /** Passes the colours (background, then text) to the header. */
    public RefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        return this;
    }
}
