// Stand-in for the LDialog library (com.liys.dialoglib), written for this project: no registry here serves
// it. A Dialog over one of the app's layouts, with only the members the app calls.
package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class LDialog extends Dialog {

    public interface DialogOnClickListener {
        void onClick(View v, LDialog dialog);
    }

    private final GradientDrawable background = new GradientDrawable();
    private final SparseArray<DialogOnClickListener> listeners = new SparseArray<>();
    private final SparseBooleanArray cancelIds = new SparseBooleanArray();

    // One handler for every wired view: the listener given for its id runs first, then a cancel
    // button closes the dialog.
    private final View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogOnClickListener listener = listeners.get(v.getId());
            if (listener != null) {
                listener.onClick(v, LDialog.this);
            }
            if (cancelIds.get(v.getId())) {
                dismiss();
            }
        }
    };

    public LDialog(Context context, int layoutId) {
        this(context, layoutId, 0);
    }

    public LDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null));
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        getWindow().setBackgroundDrawable(background);
        setWidthRatio(0.8);
    }

    public LDialog with() {
        return this;
    }

    public <T extends View> T getView(int viewId) {
        return findViewById(viewId);
    }

    public LDialog setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public LDialog setCancelBtn(int... viewIds) {
        for (int id : viewIds) {
            cancelIds.put(id, true);
            getView(id).setOnClickListener(clickHandler);
        }
        return this;
    }

    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            listeners.put(id, listener);
            getView(id).setOnClickListener(clickHandler);
        }
        return this;
    }

    public LDialog setBgColor(int color) {
        background.setColor(color);
        return this;
    }

    public LDialog setWidthRatio(double ratio) {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout((int) (screenWidth * ratio), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }
}
