/*
 * Finds the activity's eleven view fields by id in a source view and assigns them, then clears
 * them again on unbind. Each lookup is required, so a missing id or a view of another type makes
 * construction fail with an exception that names the field. The one-argument constructor searches
 * the whole window, which works only after the activity's layout is in place.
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

import com.brabenia.app.R;

public class DownLoadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so its fields can be cleared later; it is null once unbind has run, which marks the
   * binding as spent.
   */
  private DownLoadInfoActivity target;

  public DownLoadInfoActivity_ViewBinding(DownLoadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadInfoActivity_ViewBinding(DownLoadInfoActivity target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.ll_jinru = Utils.findRequiredViewAsType(source, R.id.ll_jinru, "field 'll_jinru'", LinearLayout.class);
    target.ll_bj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'll_bj'", LinearLayout.class);
    target.mCbQx = Utils.findRequiredViewAsType(source, R.id.cb_qx, "field 'mCbQx'", CheckBox.class);
    target.mTvShanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'mTvShanchu'", TextView.class);
  }

  @Override
  public void unbind() {
    DownLoadInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views, so the activity no longer holds them
    // after teardown.
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mRvRecycle = null;
    target.mTvName = null;
    target.mTvInfo = null;
    target.mRvNodata = null;
    target.ll_jinru = null;
    target.ll_bj = null;
    target.mCbQx = null;
    target.mTvShanchu = null;
  }
}
