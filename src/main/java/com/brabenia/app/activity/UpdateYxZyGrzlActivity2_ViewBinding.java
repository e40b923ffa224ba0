/*
 * Binds eight views of UpdateYxZyGrzlActivity2 onto its fields. It routes clicks on the four row
 * layouts to the activity's single onClick() and keeps those four views so unbind() can detach
 * their listeners. The activity then tells the rows apart by view.getId().
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class UpdateYxZyGrzlActivity2_ViewBinding implements Unbinder {
  private UpdateYxZyGrzlActivity2 target;

  private View yuanxiaoView;

  private View zhuanyeView;

  private View yuanxiView;

  private View xuehaoView;

  public UpdateYxZyGrzlActivity2_ViewBinding(UpdateYxZyGrzlActivity2 target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateYxZyGrzlActivity2_ViewBinding(final UpdateYxZyGrzlActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'mTvYx'", TextView.class);
    target.tv_yxi = Utils.findRequiredViewAsType(source, R.id.tv_yxi, "field 'tv_yxi'", TextView.class);
    // The lookup and the cast are separate steps because the raw view is also kept for the
    // listener and for unbind().
    view = Utils.findRequiredView(source, R.id.ll_yuanxiao, "field 'mLlYuanxiao' and method 'onClick'");
    target.mLlYuanxiao = Utils.castView(view, R.id.ll_yuanxiao, "field 'mLlYuanxiao'", LinearLayout.class);
    yuanxiaoView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before passing one to
    // doClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row passes the clicked view itself, so the activity's switch on its id picks the
        // action.
        target.onClick(clicked);
      }
    });
    target.mTvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'mTvZy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuanye, "field 'mLlZhuanye' and method 'onClick'");
    target.mLlZhuanye = Utils.castView(view, R.id.ll_zhuanye, "field 'mLlZhuanye'", LinearLayout.class);
    zhuanyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuanxi, "field 'll_yuanxi' and method 'onClick'");
    target.ll_yuanxi = Utils.castView(view, R.id.ll_yuanxi, "field 'll_yuanxi'", LinearLayout.class);
    yuanxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'mTvXh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuehao, "field 'mLlXuehao' and method 'onClick'");
    target.mLlXuehao = Utils.castView(view, R.id.ll_xuehao, "field 'mLlXuehao'", LinearLayout.class);
    xuehaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateYxZyGrzlActivity2 target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYx = null;
    target.tv_yxi = null;
    target.mLlYuanxiao = null;
    target.mTvZy = null;
    target.mLlZhuanye = null;
    target.ll_yuanxi = null;
    target.mTvXh = null;
    target.mLlXuehao = null;

    // Clearing the listeners stops the rows from calling into the activity after unbinding.
    yuanxiaoView.setOnClickListener(null);
    yuanxiaoView = null;
    zhuanyeView.setOnClickListener(null);
    zhuanyeView = null;
    yuanxiView.setOnClickListener(null);
    yuanxiView = null;
    xuehaoView.setOnClickListener(null);
    xuehaoView = null;
  }
}
