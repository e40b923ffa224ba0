/*
 * Binds the course-record screen's six views into the activity's fields by id and nulls them on
 * unbind. The view field is taken as a plain View with no type check, while the other five are
 * cast to their declared types. A missing id throws an exception that names the field.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;
import com.brabenia.app.view.DataView;

public class KechengjiluActivity_ViewBinding implements Unbinder {
  private KechengjiluActivity target;

  /**
   * Roots the lookups at the window's decor view, which requires the content view to be set first.
   */
  public KechengjiluActivity_ViewBinding(KechengjiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KechengjiluActivity_ViewBinding(KechengjiluActivity target, View source) {
    this.target = target;

    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", DataView.class);
    target.llsx = Utils.findRequiredViewAsType(source, R.id.llsx, "field 'llsx'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    KechengjiluActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_key = null;
    target.week = null;
    target.llsx = null;
    target.view = null;
    target.rv_recycle = null;
    target.tv_time = null;
  }
}
