/*
 * Binds MyTaskActivity's views by resource id and clears them again. The one-argument constructor
 * looks the views up in the activity's window decor view, and the two-argument one searches any
 * given root. Every lookup is required, so a layout missing one of these ids fails at bind time
 * instead of leaving a null field. unbind nulls every field and may run only once: a second call
 * throws because target is already cleared.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MyTaskActivity target;

  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mRecycleType = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'mRecycleType'", RecyclerView.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.ll_botton_btn = Utils.findRequiredViewAsType(source, R.id.ll_botton_btn, "field 'll_botton_btn'", LinearLayout.class);
    target.rv_nodata_info = Utils.findRequiredViewAsType(source, R.id.rv_nodata_info, "field 'rv_nodata_info'", RelativeLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mView1 = null;
    target.mTv2 = null;
    target.mView2 = null;
    target.mSmart = null;
    target.mRecycleType = null;
    target.mRecycleList = null;
    target.mRvNodata = null;
    target.ll_botton_btn = null;
    target.rv_nodata_info = null;
    target.mCheckbox = null;
    target.mSubmit = null;
  }
}
