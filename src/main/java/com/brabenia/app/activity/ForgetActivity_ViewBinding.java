/*
 * Connects a ForgetActivity to its inflated views. The constructor looks up each required view,
 * casts it and stores it in the activity's fields. It also wires the two clickable views to the
 * activity's single onViewClicked handler. unbind reverses this by nulling those fields and
 * detaching the listeners, and it may be called only once per binding.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ForgetActivity target;

  /**
   * Kept so unbind can remove the click listener from the forget button.
   */
  private View view2131230778;

  /**
   * Kept so unbind can remove the click listener from the code text view.
   */
  private View view2131231183;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source, and the quoted text names the field in
    // that error. The typed variant also fails if the view is not of the given class.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRelCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'mRelCon'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
    // The view is fetched once, then cast, stored for unbind and given a listener, so the field
    // and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'mBtnForget' and method 'onViewClicked'");
    target.mBtnForget = Utils.castView(view, R.id.btn_forget, "field 'mBtnForget'", Button.class);
    view2131230778 = view;
    // Debouncing drops rapid repeat taps, so one tap reaches the handler once. Both listeners call
    // the same onViewClicked, which must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mIconBack = null;
    target.mLlBack = null;
    target.mToolbarSubtitle = null;
    target.mImgRight = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mViewLine = null;
    target.mRelCon = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mBtnForget = null;
    target.mTvCode = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
  }
}
