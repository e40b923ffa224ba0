/*
 * Connects the views in the discussion-list layout to AllDiscussActivity's fields by id, and sends
 * clicks on the four text tabs and the recycler view to the activity's onClick. Views that carry a
 * click listener are also kept in their own fields so unbind can remove those listeners when it
 * clears the bindings.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class AllDiscussActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private AllDiscussActivity target;

  /**
   * Kept only so unbind can remove the click listeners registered in the constructor.
   */
  private View zhtlClickView;
  private View kttlClickView;
  private View jsjdClickView;
  private View jhtClickView;
  private View recycleClickView;

  /**
   * With no root given, the binding searches the activity window's decor view.
   */
  public AllDiscussActivity_ViewBinding(AllDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllDiscussActivity_ViewBinding(final AllDiscussActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_zhtl, "field 'mTvZhtl' and method 'onClick'");
    target.mTvZhtl = Utils.castView(view, R.id.tv_zhtl, "field 'mTvZhtl'", TextView.class);
    zhtlClickView = view;
    // Clicks pass through a debouncing listener, which drops rapid repeat taps, before reaching
    // the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kttl, "field 'mTvKttl' and method 'onClick'");
    target.mTvKttl = Utils.castView(view, R.id.tv_kttl, "field 'mTvKttl'", TextView.class);
    kttlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jsjd, "field 'mTvJsjd' and method 'onClick'");
    target.mTvJsjd = Utils.castView(view, R.id.tv_jsjd, "field 'mTvJsjd'", TextView.class);
    jsjdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jht, "field 'mTvJht' and method 'onClick'");
    target.mTvJht = Utils.castView(view, R.id.tv_jht, "field 'mTvJht'", TextView.class);
    jhtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_recycle, "field 'mRvRecycle' and method 'onClick'");
    target.mRvRecycle = Utils.castView(view, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    recycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound by type only, with no click listener, so unbind has nothing to
    // remove for them.
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.ll_jscy = Utils.findRequiredViewAsType(source, R.id.ll_jscy, "field 'll_jscy'", LinearLayout.class);
    target.tv_isjscy = Utils.findRequiredViewAsType(source, R.id.tv_isjscy, "field 'tv_isjscy'", TextView.class);
  }

  @Override
  public void unbind() {
    AllDiscussActivity target = this.target;
    // Blocks a double unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZhtl = null;
    target.mTvKttl = null;
    target.mTvJsjd = null;
    target.mTvJht = null;
    target.mRvRecycle = null;
    target.mSmart = null;
    target.ll_jscy = null;
    target.tv_isjscy = null;

    // Listeners are removed from the kept views because the activity's fields were already set to
    // null above.
    zhtlClickView.setOnClickListener(null);
    zhtlClickView = null;
    kttlClickView.setOnClickListener(null);
    kttlClickView = null;
    jsjdClickView.setOnClickListener(null);
    jsjdClickView = null;
    jhtClickView.setOnClickListener(null);
    jhtClickView = null;
    recycleClickView.setOnClickListener(null);
    recycleClickView = null;
  }
}
