/*
 * Wires SpeedSelectView's ButterKnife fields and click handlers, and is reached when the view
 * calls ButterKnife.bind(this). The constructor finds the six speed TextViews and mLlayAll inside
 * source and assigns them to the target's fields. Each speed view gets a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by nulling the target's fields and detaching the
 * listeners, and it can run only once.
 */
package com.brabenia.app.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class SpeedSelectView_ViewBinding implements Unbinder {
  private SpeedSelectView target;

  /**
   * Each clicked view is kept here so unbind can remove its listener after the target's fields
   * have been cleared.
   */
  private View clickSpeed05;

  private View clickSpeed075;

  private View clickSpeed1;

  private View clickSpeed125;

  private View clickSpeed15;

  private View clickSpeed20;

  public SpeedSelectView_ViewBinding(SpeedSelectView target) {
    // The view is its own root, so it acts as both the field holder and the place to search.
    this(target, target);
  }

  public SpeedSelectView_ViewBinding(final SpeedSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_speed_0_5, "field 'mTvSpeed05' and method 'onViewClicked'");
    // castView fails with the same kind of described error if the found view is not a TextView.
    target.mTvSpeed05 = Utils.castView(view, R.id.tv_speed_0_5, "field 'mTvSpeed05'", TextView.class);
    clickSpeed05 = view;
    // The listener filters rapid repeated clicks and passes the clicked view on, so onViewClicked
    // can tell the labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_0_75, "field 'mTvSpeed075' and method 'onViewClicked'");
    target.mTvSpeed075 = Utils.castView(view, R.id.tv_speed_0_75, "field 'mTvSpeed075'", TextView.class);
    clickSpeed075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1, "field 'mTvSpeed1' and method 'onViewClicked'");
    target.mTvSpeed1 = Utils.castView(view, R.id.tv_speed_1, "field 'mTvSpeed1'", TextView.class);
    clickSpeed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1_25, "field 'mTvSpeed125' and method 'onViewClicked'");
    target.mTvSpeed125 = Utils.castView(view, R.id.tv_speed_1_25, "field 'mTvSpeed125'", TextView.class);
    clickSpeed125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1_5, "field 'mTvSpeed15' and method 'onViewClicked'");
    target.mTvSpeed15 = Utils.castView(view, R.id.tv_speed_1_5, "field 'mTvSpeed15'", TextView.class);
    clickSpeed15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_2_0, "field 'mTvSpeed20' and method 'onViewClicked'");
    target.mTvSpeed20 = Utils.castView(view, R.id.tv_speed_2_0, "field 'mTvSpeed20'", TextView.class);
    clickSpeed20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlayAll only fills a field and has no click handler, so no view reference is kept for it.
    target.mLlayAll = Utils.findRequiredViewAsType(source, R.id.llay_all, "field 'mLlayAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedSelectView target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer holds the view, and any later
    // unbind fails fast.
    this.target = null;

    target.mTvSpeed05 = null;
    target.mTvSpeed075 = null;
    target.mTvSpeed1 = null;
    target.mTvSpeed125 = null;
    target.mTvSpeed15 = null;
    target.mTvSpeed20 = null;
    target.mLlayAll = null;

    // Detaching each listener stops clicks from reaching the unbound view through onViewClicked.
    clickSpeed05.setOnClickListener(null);
    clickSpeed05 = null;
    clickSpeed075.setOnClickListener(null);
    clickSpeed075 = null;
    clickSpeed1.setOnClickListener(null);
    clickSpeed1 = null;
    clickSpeed125.setOnClickListener(null);
    clickSpeed125 = null;
    clickSpeed15.setOnClickListener(null);
    clickSpeed15 = null;
    clickSpeed20.setOnClickListener(null);
    clickSpeed20 = null;
  }
}
