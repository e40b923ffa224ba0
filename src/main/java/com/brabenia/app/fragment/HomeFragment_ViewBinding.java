/*
 * Wires a HomeFragment's views into its fields and routes taps on eight of them to the fragment's
 * single onClick method. The constructor finds each view in the root and assigns the field. For
 * clickable views it also records the view in a private field and installs a debouncing listener
 * that forwards the tapped view. unbind reverses this: it nulls the fragment's fields, then
 * detaches each stored listener, which is why every click view is kept here even when it also
 * lives in a fragment field.
 */
package com.brabenia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;
import com.brabenia.app.banner.ChangeBanner;
import com.youth.banner.Banner;

/**
 * Holds one bound fragment from construction until unbind; after unbind both target and the
 * click-view fields are null.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each click view is kept apart from the fragment's fields so unbind can still reach it after
   * those fields are nulled, and because tv_xiaoxi has no fragment field at all.
   */
  private View hktjClickView;
  private View mstjClickView;
  private View gjjpClickView;
  private View zthdClickView;
  private View imgClickClickView;
  private View tvYxzsClickView;
  private View tvGdzxClickView;
  private View tvXiaoxiClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    // Typed as a plain View, so only presence is checked, not type.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.rv_hot_recycle = Utils.findRequiredViewAsType(source, R.id.rv_hot_recycle, "field 'rv_hot_recycle'", RecyclerView.class);
    target.rv_xksd_recycle = Utils.findRequiredViewAsType(source, R.id.rv_xksd_recycle, "field 'rv_xksd_recycle'", RecyclerView.class);
    target.rv_hot_type_recycle = Utils.findRequiredViewAsType(source, R.id.rv_hot_type_recycle, "field 'rv_hot_type_recycle'", RecyclerView.class);
    target.rv_hot_type_list_recycle = Utils.findRequiredViewAsType(source, R.id.rv_hot_type_list_recycle, "field 'rv_hot_type_list_recycle'", RecyclerView.class);
    target.iv_yuanxiao_recycle = Utils.findRequiredViewAsType(source, R.id.iv_yuanxiao_recycle, "field 'iv_yuanxiao_recycle'", RecyclerView.class);
    target.rv_news_recycle = Utils.findRequiredViewAsType(source, R.id.rv_news_recycle, "field 'rv_news_recycle'", RecyclerView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.hktj, "field 'mHktj' and method 'onClick'");
    // castView checks the type separately because the same object is also needed as a plain View
    // for the listener.
    target.mHktj = Utils.castView(view, R.id.hktj, "field 'mHktj'", LinearLayout.class);
    hktjClickView = view;
    // Debouncing drops rapid repeat taps; the anonymous listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so one handler serves every clickable view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mstj, "field 'mMstj' and method 'onClick'");
    target.mMstj = Utils.castView(view, R.id.mstj, "field 'mMstj'", LinearLayout.class);
    mstjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gjjp, "field 'mGjjp' and method 'onClick'");
    target.mGjjp = Utils.castView(view, R.id.gjjp, "field 'mGjjp'", LinearLayout.class);
    gjjpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zthd, "field 'mZthd' and method 'onClick'");
    target.mZthd = Utils.castView(view, R.id.zthd, "field 'mZthd'", LinearLayout.class);
    zthdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_click, "field 'mImgClick' and method 'onClick'");
    target.mImgClick = Utils.castView(view, R.id.img_click, "field 'mImgClick'", LinearLayout.class);
    imgClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no listener; these, like the fields above, are all nulled in
    // unbind.
    target.llxksd = Utils.findRequiredViewAsType(source, R.id.llxksd, "field 'llxksd'", LinearLayout.class);
    target.saoma = Utils.findRequiredViewAsType(source, R.id.saoma, "field 'saoma'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yxzs, "field 'tv_yxzs' and method 'onClick'");
    target.tv_yxzs = Utils.castView(view, R.id.tv_yxzs, "field 'tv_yxzs'", TextView.class);
    tvYxzsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gdzx, "field 'tv_gdzx' and method 'onClick'");
    target.tv_gdzx = Utils.castView(view, R.id.tv_gdzx, "field 'tv_gdzx'", TextView.class);
    tvGdzxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xkgd = Utils.findRequiredViewAsType(source, R.id.tv_xkgd, "field 'tv_xkgd'", TextView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    // The ids cross over: R.id.mBanner fills banner, while R.id.banner fills TopBanner with a
    // ChangeBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'banner'", Banner.class);
    target.TopBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'TopBanner'", ChangeBanner.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'nodata'", RelativeLayout.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_xiaoxi, "method 'onClick'");
    tvXiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind reaches this throw because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.rv_hot_recycle = null;
    target.rv_xksd_recycle = null;
    target.rv_hot_type_recycle = null;
    target.rv_hot_type_list_recycle = null;
    target.iv_yuanxiao_recycle = null;
    target.rv_news_recycle = null;
    target.mRlSearch = null;
    target.mHktj = null;
    target.mMstj = null;
    target.mGjjp = null;
    target.mZthd = null;
    target.mImgClick = null;
    target.llxksd = null;
    target.saoma = null;
    target.tv_yxzs = null;
    target.tv_gdzx = null;
    target.tv_xkgd = null;
    target.mSmart = null;
    target.banner = null;
    target.TopBanner = null;
    target.nodata = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // listener's captured target; each stored view is then cleared so this binding holds no views.
    hktjClickView.setOnClickListener(null);
    hktjClickView = null;
    mstjClickView.setOnClickListener(null);
    mstjClickView = null;
    gjjpClickView.setOnClickListener(null);
    gjjpClickView = null;
    zthdClickView.setOnClickListener(null);
    zthdClickView = null;
    imgClickClickView.setOnClickListener(null);
    imgClickClickView = null;
    tvYxzsClickView.setOnClickListener(null);
    tvYxzsClickView = null;
    tvGdzxClickView.setOnClickListener(null);
    tvGdzxClickView = null;
    tvXiaoxiClickView.setOnClickListener(null);
    tvXiaoxiClickView = null;
  }
}
