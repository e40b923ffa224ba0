// Generated code from Butter Knife. Do not modify!
package com.brabenia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brabenia.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view7f0a09b1;

  private View view7f0a09b0;

  private View view7f0a09b2;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.mTvNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'mTvNodataText'", TextView.class);
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mRvZjxxRecycle = Utils.findRequiredViewAsType(source, R.id.rv_zjxx_recycle, "field 'mRvZjxxRecycle'", RecyclerView.class);
    target.mRvWdxxRecycle = Utils.findRequiredViewAsType(source, R.id.rv_wdxx_recycle, "field 'mRvWdxxRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gd_zjxx, "field 'mTvGdZjxx' and method 'onClick'");
    target.mTvGdZjxx = Utils.castView(view, R.id.tv_gd_zjxx, "field 'mTvGdZjxx'", TextView.class);
    view7f0a09b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gd_wdxx, "field 'mTvGdWdxx' and method 'onClick'");
    target.mTvGdWdxx = Utils.castView(view, R.id.tv_gd_wdxx, "field 'mTvGdWdxx'", TextView.class);
    view7f0a09b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_noxx = Utils.findRequiredViewAsType(source, R.id.ll_noxx, "field 'll_noxx'", LinearLayout.class);
    target.tv_ljkc = Utils.findRequiredViewAsType(source, R.id.tv_ljkc, "field 'tv_ljkc'", TextView.class);
    target.tv_ljsc = Utils.findRequiredViewAsType(source, R.id.tv_ljsc, "field 'tv_ljsc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jjjk_gd, "field 'tv_jjjk_gd' and method 'onClick'");
    target.tv_jjjk_gd = Utils.castView(view, R.id.tv_jjjk_gd, "field 'tv_jjjk_gd'", TextView.class);
    view7f0a09b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_jjjk_recycle = Utils.findRequiredViewAsType(source, R.id.rv_jjjk_recycle, "field 'rv_jjjk_recycle'", RecyclerView.class);
    target.tv_llkc_gd = Utils.findRequiredViewAsType(source, R.id.tv_llkc_gd, "field 'tv_llkc_gd'", TextView.class);
    target.rv_llkc_recycle = Utils.findRequiredViewAsType(source, R.id.rv_llkc_recycle, "field 'rv_llkc_recycle'", RecyclerView.class);
    target.ll_llkc = Utils.findRequiredViewAsType(source, R.id.ll_llkc, "field 'll_llkc'", LinearLayout.class);
    target.ll_nojieke = Utils.findRequiredViewAsType(source, R.id.ll_nojieke, "field 'll_nojieke'", LinearLayout.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.mTvUnt1 = Utils.findRequiredViewAsType(source, R.id.tv_unt1, "field 'mTvUnt1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.mTvUnt2 = Utils.findRequiredViewAsType(source, R.id.tv_unt2, "field 'mTvUnt2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNodata = null;
    target.mTvNodataText = null;
    target.mBar = null;
    target.mRvZjxxRecycle = null;
    target.mRvWdxxRecycle = null;
    target.mTvGdZjxx = null;
    target.mTvGdWdxx = null;
    target.ll_noxx = null;
    target.tv_ljkc = null;
    target.tv_ljsc = null;
    target.tv_jjjk_gd = null;
    target.rv_jjjk_recycle = null;
    target.tv_llkc_gd = null;
    target.rv_llkc_recycle = null;
    target.ll_llkc = null;
    target.ll_nojieke = null;
    target.tv_name1 = null;
    target.mTvUnt1 = null;
    target.tv_name2 = null;
    target.mTvUnt2 = null;

    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
    view7f0a09b0.setOnClickListener(null);
    view7f0a09b0 = null;
    view7f0a09b2.setOnClickListener(null);
    view7f0a09b2 = null;
  }
}
