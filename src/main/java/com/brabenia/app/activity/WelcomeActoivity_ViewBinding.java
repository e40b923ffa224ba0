/*
 * Binds the splash image view into WelcomeActoivity and clears it again. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType fails if img_welcome is
 * absent or is not an ImageView.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class WelcomeActoivity_ViewBinding implements Unbinder {
    private WelcomeActoivity target;

    public WelcomeActoivity_ViewBinding(WelcomeActoivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActoivity_ViewBinding(WelcomeActoivity target, View source) {
        this.target = target;

        target.imgWelcome = Utils.findRequiredViewAsType(source, R.id.img_welcome, "field 'imgWelcome'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeActoivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind throws instead of clearing the field again.
        this.target = null;

        target.imgWelcome = null;
    }
}
