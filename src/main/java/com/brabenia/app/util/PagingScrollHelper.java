package com.brabenia.app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让 RecyclerView 一页一项地翻页, 翻到新的一页时通知 onPageChange(页号).
 */
public class PagingScrollHelper {
    RecyclerView mRecyclerView;
    PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    onPageChangeListener mOnPageChangeListener;
    int mPageIndex = 0;

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        // A RecyclerView takes one snap helper only; an earlier helper's is dropped first.
        recycleView.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(recycleView);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                    return;
                }
                View view = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (view == null) {
                    return;
                }
                int index = recyclerView.getLayoutManager().getPosition(view);
                if (index != mPageIndex) {
                    mPageIndex = index;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(index);
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * 直接翻到某页, 不通知 onPageChange
     */
    public void scrollToPosition(int position) {
        mPageIndex = position;
        mRecyclerView.scrollToPosition(position);
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
