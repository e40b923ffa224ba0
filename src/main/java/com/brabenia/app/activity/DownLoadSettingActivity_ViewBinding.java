/*
 * Assigns the download settings screen's two switches and two labels by id from a source view, and
 * nulls them again on unbind. If any view is missing or of another type, construction fails with
 * an exception naming the field. The one-argument constructor searches the window's decor view.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class DownLoadSettingActivity_ViewBinding implements Unbinder {
  private DownLoadSettingActivity target;

  public DownLoadSettingActivity_ViewBinding(DownLoadSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadSettingActivity_ViewBinding(DownLoadSettingActivity target, View source) {
    this.target = target;

    target.mSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch1'", Switch.class);
    target.mSwitch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'mSwitch2'", Switch.class);
    target.tv_qxd = Utils.findRequiredViewAsType(source, R.id.tv_qxd, "field 'tv_qxd'", TextView.class);
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
  }

  @Override
  public void unbind() {
    DownLoadSettingActivity target = this.target;
    // Calling unbind twice throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch1 = null;
    target.mSwitch2 = null;
    target.tv_qxd = null;
    target.tv_huancun = null;
  }
}
