// Stand-in for ImmersionBar 2.x's com.gyf.barlibrary.OnKeyboardListener, written for this project.
package com.gyf.barlibrary;

public interface OnKeyboardListener {

    /** The soft keyboard was shown (isPopup) or hidden; keyboardHeight in pixels, 0 when hidden. */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
