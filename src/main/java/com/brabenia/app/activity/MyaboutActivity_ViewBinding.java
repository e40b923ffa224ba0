/*
 * Binds MyaboutActivity's rows and text view, and routes taps on five rows to its onClick. Each
 * clickable view is kept in its own field so that unbind can remove the listener set on it. The
 * ll_yinsi1 row has no activity field and is stored only for that purpose. The listeners are
 * ButterKnife's DebouncingOnClickListener, whose doClick calls target.onClick with the tapped view
 * so onClick can switch on its id. unbind clears the activity fields, detaches every listener and
 * throws on a second call.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class MyaboutActivity_ViewBinding implements Unbinder {
  private MyaboutActivity target;

  /**
   * References kept only so unbind can detach their listeners; the activity's own fields are
   * cleared separately.
   */
  private View llYinsiView;
  private View llFuwuView;
  private View llGuanyuView;
  private View llJianchaView;
  private View llYinsi1View;

  public MyaboutActivity_ViewBinding(MyaboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyaboutActivity_ViewBinding(final MyaboutActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method for the error raised if the id is
    // missing, and castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'mLlYinsi' and method 'onClick'");
    target.mLlYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'mLlYinsi'", LinearLayout.class);
    llYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuwu, "field 'mLlFuwu' and method 'onClick'");
    target.mLlFuwu = Utils.castView(view, R.id.ll_fuwu, "field 'mLlFuwu'", LinearLayout.class);
    llFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanyu, "field 'mLlGuanyu' and method 'onClick'");
    target.mLlGuanyu = Utils.castView(view, R.id.ll_guanyu, "field 'mLlGuanyu'", LinearLayout.class);
    llGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiancha, "field 'mLlJiancha' and method 'onClick'");
    target.mLlJiancha = Utils.castView(view, R.id.ll_jiancha, "field 'mLlJiancha'", LinearLayout.class);
    llJianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // Looked up only for its click handler; nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.ll_yinsi1, "method 'onClick'");
    llYinsi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyaboutActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields and
    // listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlYinsi = null;
    target.mLlFuwu = null;
    target.mLlGuanyu = null;
    target.mLlJiancha = null;
    target.tv_text = null;

    llYinsiView.setOnClickListener(null);
    llYinsiView = null;
    llFuwuView.setOnClickListener(null);
    llFuwuView = null;
    llGuanyuView.setOnClickListener(null);
    llGuanyuView = null;
    llJianchaView.setOnClickListener(null);
    llJianchaView = null;
    llYinsi1View.setOnClickListener(null);
    llYinsi1View = null;
  }
}
