package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views into the activity. Each required lookup throws if the id is missing from the
 * layout or has another view type, so activity_my_message must contain all of them.
 */
public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View viewTvYd;

  private View viewTvWd;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The activity form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycel = Utils.findRequiredViewAsType(source, R.id.recycel, "field 'mRecycel'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_yd, "field 'mTvYd' and method 'onClick'");
    target.mTvYd = Utils.castView(view, R.id.tv_yd, "field 'mTvYd'", TextView.class);
    viewTvYd = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wd, "field 'mTvWd' and method 'onClick'");
    target.mTvWd = Utils.castView(view, R.id.tv_wd, "field 'mTvWd'", TextView.class);
    viewTvWd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvMessageType = Utils.findRequiredViewAsType(source, R.id.rv_message_type, "field 'mRvMessageType'", RecyclerView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RelativeLayout.class);
    target.mTvNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'mTvNodataText'", TextView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.mMSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mMSmart'", SmartRefreshLayout.class);
    target.tblayout = Utils.findRequiredViewAsType(source, R.id.tblayout, "field 'tblayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycel = null;
    target.mTvYd = null;
    target.mTvWd = null;
    target.mRvMessageType = null;
    target.ll_type = null;
    target.mTvNodataText = null;
    target.mRvNodata = null;
    target.mMSmart = null;
    target.tblayout = null;

    // The listeners are cleared so the views no longer hold references back to the activity.
    viewTvYd.setOnClickListener(null);
    viewTvYd = null;
    viewTvWd.setOnClickListener(null);
    viewTvWd = null;
  }
}
