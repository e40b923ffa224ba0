// Stand-in for the ToastUtils library (com.hjq.toast), written for this project: no registry here serves it.
// Shows each text as a platform Toast (from any thread), replacing the one before; a style colours the
// toast where the platform gives it a view.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static IToastStyle style;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(final CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        View view = current.getView();
        if (style != null && view != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.getBackgroundColor());
            background.setCornerRadius(8 * application.getResources().getDisplayMetrics().density);
            view.setBackground(background);
            View message = view.findViewById(android.R.id.message);
            if (message instanceof TextView) {
                ((TextView) message).setTextColor(style.getTextColor());
            }
        }
        current.show();
    }
}
