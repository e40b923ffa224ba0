/*
 * Binds SettingActivity's views from a source view and connects six of them to
 * SettingActivity.onClick through ButterKnife's DebouncingOnClickListener. The constructor finds
 * each required view, casts it and stores it in the activity's field. For clickable rows it also
 * keeps its own reference, so unbind can later remove the listener. unbind nulls the activity's
 * fields and these references, detaches the six listeners, and can run only once per binding.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this row's click listener, and the same holds for the other
   * five view fields below.
   */
  private View mLlXiazaiView;

  private View mLlXiaoxiView;

  private View mLlZhanghaoView;

  private View mTvOutLoginView;

  private View mLlYinsiView;

  private View mLlFuwuView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // given class. The description string names the field and the method and appears in the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_xiazai, "field 'mLlXiazai' and method 'onClick'");
    target.mLlXiazai = Utils.castView(view, R.id.ll_xiazai, "field 'mLlXiazai'", LinearLayout.class);
    mLlXiazaiView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
    // click is still pending. This keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'mLlXiaoxi' and method 'onClick'");
    target.mLlXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'mLlXiaoxi'", LinearLayout.class);
    mLlXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghao, "field 'mLlZhanghao' and method 'onClick'");
    target.mLlZhanghao = Utils.castView(view, R.id.ll_zhanghao, "field 'mLlZhanghao'", LinearLayout.class);
    mLlZhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only. SettingActivity attaches this view's click listener itself in
    // initLogic, and the same applies to swich and tv1 to tv3.
    target.ll_qxsz = Utils.findRequiredViewAsType(source, R.id.ll_qxsz, "field 'll_qxsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'mTvOutLogin' and method 'onClick'");
    target.mTvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'mTvOutLogin'", TextView.class);
    mTvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swich = Utils.findRequiredViewAsType(source, R.id.swich, "field 'swich'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'mLlYinsi' and method 'onClick'");
    target.mLlYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'mLlYinsi'", LinearLayout.class);
    mLlYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi1, "field 'mLlFuwu' and method 'onClick'");
    target.mLlFuwu = Utils.castView(view, R.id.ll_yinsi1, "field 'mLlFuwu'", LinearLayout.class);
    mLlFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target has already been set to null.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlXiazai = null;
    target.mLlXiaoxi = null;
    target.mLlZhanghao = null;
    target.ll_qxsz = null;
    target.mTvOutLogin = null;
    target.swich = null;
    target.mLlYinsi = null;
    target.mLlFuwu = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // target, so the view no longer keeps the activity alive.
    mLlXiazaiView.setOnClickListener(null);
    mLlXiazaiView = null;
    mLlXiaoxiView.setOnClickListener(null);
    mLlXiaoxiView = null;
    mLlZhanghaoView.setOnClickListener(null);
    mLlZhanghaoView = null;
    mTvOutLoginView.setOnClickListener(null);
    mTvOutLoginView = null;
    mLlYinsiView.setOnClickListener(null);
    mLlYinsiView = null;
    mLlFuwuView.setOnClickListener(null);
    mLlFuwuView = null;
  }
}
