// Stand-in for ImmersionBar 2.x's com.gyf.barlibrary.ImmersionBar, written for this project: a
// transparent status bar the content draws under (the layouts leave a status-bar-high "bar" view
// for it), dark or light status bar icons, and the soft input mode with a keyboard listener.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private boolean transparentNavigationBar;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private OnKeyboardListener onKeyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int lastKeyboardHeight;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /**
     * statusBarAlpha darkens the bar on systems without dark status bar icons; every system this
     * app runs on has them, so only the icon colour is set.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusBarAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar transparentNavigationBar() {
        transparentNavigationBar = true;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        keyboardMode = softInputMode;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        onKeyboardListener = listener;
        return this;
    }

    /** Applies what was set so far to the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (transparentNavigationBar) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
            if (layoutListener == null) {
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        checkKeyboard();
                    }
                };
                decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /** Stops listening to the window; called when the activity is destroyed. */
    public void destroy() {
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        onKeyboardListener = null;
    }

    /**
     * The keyboard covers what the visible frame lost at the bottom of the window; less than a
     * fifth of the window is taken to be the navigation bar.
     */
    private void checkKeyboard() {
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int height = decor.getHeight() - frame.bottom;
        if (height < decor.getHeight() / 5) {
            height = 0;
        }
        if (height != lastKeyboardHeight) {
            lastKeyboardHeight = height;
            if (onKeyboardListener != null) {
                onKeyboardListener.onKeyboardChange(height > 0, height);
            }
        }
    }
}
