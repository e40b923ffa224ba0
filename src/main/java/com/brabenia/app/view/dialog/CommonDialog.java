package com.brabenia.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brabenia.app.R;

/**
 * 通用对话框: 一个布局, 居中或从底部弹出
 */
public class CommonDialog extends Dialog {

    private final View view;

    private CommonDialog(Context context, View view) {
        super(context, R.style.custom_dialog2);
        this.view = view;
        setContentView(view);
    }

    public View getView(int id) {
        return view.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int gravity = Gravity.CENTER;
        private boolean fullWidth;
        private boolean animation;
        private boolean cancelable = true;
        private CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder center() {
            gravity = Gravity.CENTER;
            return this;
        }

        public Builder fromBottom() {
            gravity = Gravity.BOTTOM;
            return this;
        }

        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        public Builder loadAniamtion() {
            animation = true;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setView(int layoutId) {
            return setView(View.inflate(context, layoutId, null));
        }

        public Builder setText(int id, String text) {
            ((TextView) view.findViewById(id)).setText(text);
            return this;
        }

        public Builder setOnClickListener(int id, View.OnClickListener listener) {
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog create() {
            dialog = new CommonDialog(context, view);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animation && gravity == Gravity.BOTTOM) {
                window.setWindowAnimations(R.style.main_menu_photo_anim);
            }
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
