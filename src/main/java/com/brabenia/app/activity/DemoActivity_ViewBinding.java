/*
 * Binds DemoActivity's two buttons, the camera view and the content layout to their ids, and
 * clears them on unbind. Each lookup throws if the id is absent or the view is not of the expected
 * class. The one-argument constructor searches from the window's decor view.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wonderkiln.camerakit.CameraView;
import com.brabenia.app.R;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  public DemoActivity_ViewBinding(DemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemoActivity_ViewBinding(DemoActivity target, View source) {
    this.target = target;

    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
    target.btnTest1 = Utils.findRequiredViewAsType(source, R.id.btn_test1, "field 'btnTest1'", Button.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first makes a repeat unbind fail with IllegalStateException.
    this.target = null;

    target.btnTest = null;
    target.btnTest1 = null;
    target.cameraView = null;
    target.llContent = null;
  }
}
