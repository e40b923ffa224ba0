/*
 * Wires MainActivity's view fields to views found in its layout and clears them again on unbind.
 * The constructor looks up each required id under a root view and assigns it to the matching field
 * with the expected widget type. unbind drops the target reference and nulls every field it set.
 * The one-argument constructor must run after the activity's content view exists, because it
 * searches the window's decor view.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.mBtnRoom = Utils.findRequiredViewAsType(source, R.id.btn_Room, "field 'mBtnRoom'", Button.class);
    target.mBtnContainerRoom = Utils.findRequiredViewAsType(source, R.id.btn_container_Room, "field 'mBtnContainerRoom'", RelativeLayout.class);
    target.mBtnConversation = Utils.findRequiredViewAsType(source, R.id.btn_conversation, "field 'mBtnConversation'", Button.class);
    target.mBtnContainerConversation = Utils.findRequiredViewAsType(source, R.id.btn_container_conversation, "field 'mBtnContainerConversation'", RelativeLayout.class);
    target.mBtnAddressList = Utils.findRequiredViewAsType(source, R.id.btn_address_list, "field 'mBtnAddressList'", Button.class);
    target.mBtnContainerAddressList = Utils.findRequiredViewAsType(source, R.id.btn_container_address_list, "field 'mBtnContainerAddressList'", RelativeLayout.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", Button.class);
    target.mBtnContainerSetting = Utils.findRequiredViewAsType(source, R.id.btn_container_setting, "field 'mBtnContainerSetting'", RelativeLayout.class);
    target.mMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mMainBottom'", LinearLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", RelativeLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRoom = null;
    target.mBtnContainerRoom = null;
    target.mBtnConversation = null;
    target.mBtnContainerConversation = null;
    target.mBtnAddressList = null;
    target.mBtnContainerAddressList = null;
    target.mBtnSetting = null;
    target.mBtnContainerSetting = null;
    target.mMainBottom = null;
    target.mFragmentContainer = null;
    target.mMainLayout = null;
  }
}
