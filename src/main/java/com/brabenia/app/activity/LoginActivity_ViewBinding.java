/*
 * Binds LoginActivity's view fields by resource id, either from the activity's decor view or from
 * a given root view. It gives five of those views a debounced click listener that forwards to
 * LoginActivity.onViewClicked. unbind clears every bound field, detaches those five listeners and
 * releases the activity, and it can only run once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null by unbind, which marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View btnLoginView;

  private View tvToRegisterView;

  private View tvToForgetView;

  private View tvZcView;

  private View imgViView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field in the message, if the id is
    // missing from the layout, so a layout change that drops any of these views fails here at bind
    // time.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mTvTypePs = Utils.findRequiredViewAsType(source, R.id.tv_type_ps, "field 'mTvTypePs'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    View view;
    // The same local view is reused for each clickable widget: it is cast into the field,
    // remembered for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so one tap on login yields one
    // onViewClicked call; the handler must tell views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'mTvToRegister' and method 'onViewClicked'");
    target.mTvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'mTvToRegister'", TextView.class);
    tvToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_forget, "field 'mTvToForget' and method 'onViewClicked'");
    target.mTvToForget = Utils.castView(view, R.id.tv_to_forget, "field 'mTvToForget'", TextView.class);
    tvToForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tv_zc' and method 'onViewClicked'");
    target.tv_zc = Utils.castView(view, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vi, "field 'imgVi' and method 'onViewClicked'");
    target.imgVi = Utils.castView(view, R.id.img_vi, "field 'imgVi'", ImageView.class);
    imgViView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three social icons are bound only as fields; no click listener is attached to them here.
    target.mIvQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    target.mIvWb = Utils.findRequiredViewAsType(source, R.id.iv_wb, "field 'mIvWb'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before any clearing, so a second unbind
    // call hits the null check and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTvTypePs = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mTvToRegister = null;
    target.mTvToForget = null;
    target.tv_zc = null;
    target.imgVi = null;
    target.mIvQq = null;
    target.mIvWx = null;
    target.mIvWb = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, which they
    // captured through target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvToRegisterView.setOnClickListener(null);
    tvToRegisterView = null;
    tvToForgetView.setOnClickListener(null);
    tvToForgetView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    imgViView.setOnClickListener(null);
    imgViView = null;
  }
}
