/*
 * Binds the activity's view fields to views looked up by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set when it runs. Every lookup is required: a missing id, or a view of
 * the wrong class, fails at binding time with the field name in the message.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class YichangJiluActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live. Null afterwards marks the binding as already cleared.
   */
  private YichangJiluActivity target;

  public YichangJiluActivity_ViewBinding(YichangJiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YichangJiluActivity_ViewBinding(YichangJiluActivity target, View source) {
    this.target = target;

    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
    // view1 to view3 are plain View fields, so no type cast is checked for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    target.llTab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    target.ll_chufa = Utils.findRequiredViewAsType(source, R.id.ll_chufa, "field 'll_chufa'", LinearLayout.class);
    target.tvYichangcf = Utils.findRequiredViewAsType(source, R.id.tv_yichangcf, "field 'tvYichangcf'", TextView.class);
    target.tvKechengchufa = Utils.findRequiredViewAsType(source, R.id.tv_kechengchufa, "field 'tvKechengchufa'", TextView.class);
  }

  @Override
  public void unbind() {
    YichangJiluActivity target = this.target;
    // A second unbind throws here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code that reads them
    // after this point gets null.
    target.tvTab1 = null;
    target.mSmart = null;
    target.rv_recycle = null;
    target.rv_nodata = null;
    target.view1 = null;
    target.tvTab2 = null;
    target.view2 = null;
    target.tvTab3 = null;
    target.view3 = null;
    target.llTab1 = null;
    target.llTab2 = null;
    target.llTab3 = null;
    target.ll_chufa = null;
    target.tvYichangcf = null;
    target.tvKechengchufa = null;
  }
}
