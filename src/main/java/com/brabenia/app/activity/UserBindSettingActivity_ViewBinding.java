/*
 * ButterKnife binding for the settings activity: the constructor looks up each annotated view by
 * id in a source view and assigns it to the matching activity field. unbind clears those fields
 * again and may run only once per binding.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class UserBindSettingActivity_ViewBinding implements Unbinder {
  private UserBindSettingActivity target;

  public UserBindSettingActivity_ViewBinding(UserBindSettingActivity target) {
    // Defaults the lookup root to the window's decor view, so the layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserBindSettingActivity_ViewBinding(UserBindSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name appears in that error.
    target.mLlQqbind = Utils.findRequiredViewAsType(source, R.id.ll_qqbind, "field 'mLlQqbind'", LinearLayout.class);
    target.mLlWxbind = Utils.findRequiredViewAsType(source, R.id.ll_wxbind, "field 'mLlWxbind'", LinearLayout.class);
    target.mLlWbbind = Utils.findRequiredViewAsType(source, R.id.ll_wbbind, "field 'mLlWbbind'", LinearLayout.class);
    target.mTvZhuxiao = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiao, "field 'mTvZhuxiao'", LinearLayout.class);
    target.mSwqq = Utils.findRequiredViewAsType(source, R.id.swqq, "field 'mSwqq'", TextView.class);
    target.mSwwx = Utils.findRequiredViewAsType(source, R.id.swwx, "field 'mSwwx'", TextView.class);
    target.mSwwb = Utils.findRequiredViewAsType(source, R.id.swwb, "field 'mSwwb'", TextView.class);
  }

  @Override
  public void unbind() {
    UserBindSettingActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlQqbind = null;
    target.mLlWxbind = null;
    target.mLlWbbind = null;
    target.mTvZhuxiao = null;
    target.mSwqq = null;
    target.mSwwx = null;
    target.mSwwb = null;
  }
}
