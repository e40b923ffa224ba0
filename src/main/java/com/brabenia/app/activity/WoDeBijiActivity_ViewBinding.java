/*
 * Binds the four views the note editor uses (text field, image grid, share switch and its row)
 * into WoDeBijiActivity, and clears them on unbind. The one-argument constructor looks them up in
 * the window's decor view, and each lookup fails if the id is missing or the view has another
 * type.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class WoDeBijiActivity_ViewBinding implements Unbinder {
    private WoDeBijiActivity target;

    public WoDeBijiActivity_ViewBinding(WoDeBijiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WoDeBijiActivity_ViewBinding(WoDeBijiActivity target, View source) {
        this.target = target;

        target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
        target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
        target.mfx = Utils.findRequiredViewAsType(source, R.id.st_ix, "field 'mfx'", Switch.class);
        target.ll_fx = Utils.findRequiredViewAsType(source, R.id.ll_fx, "field 'll_fx'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WoDeBijiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running again.
        this.target = null;

        target.mEtText = null;
        target.mRvRecycle = null;
        target.mfx = null;
        target.ll_fx = null;
    }
}
