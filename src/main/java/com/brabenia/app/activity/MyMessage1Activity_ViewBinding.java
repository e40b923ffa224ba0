/*
 * Connects MyMessage1Activity's annotated fields to views found by id in a source view, and
 * forwards clicks on tv_yd and tv_wd to the activity's onClick. The constructor fills every field
 * and installs both click listeners. unbind undoes this once, clearing fields and listeners, and
 * throws if it is called again.
 */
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

public class MyMessage1Activity_ViewBinding implements Unbinder {
  private MyMessage1Activity target;

  private View viewTvYd;
  private View viewTvWd;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public MyMessage1Activity_ViewBinding(MyMessage1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessage1Activity_ViewBinding(final MyMessage1Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and names the
    // field in the message.
    target.mRecycel = Utils.findRequiredViewAsType(source, R.id.recycel, "field 'mRecycel'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_yd, "field 'mTvYd' and method 'onClick'");
    target.mTvYd = Utils.castView(view, R.id.tv_yd, "field 'mTvYd'", TextView.class);
    // The view is kept so unbind can remove its listener.
    viewTvYd = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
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
    MyMessage1Activity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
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

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listeners, which capture target.
    viewTvYd.setOnClickListener(null);
    viewTvYd = null;
    viewTvWd.setOnClickListener(null);
    viewTvWd = null;
  }
}
