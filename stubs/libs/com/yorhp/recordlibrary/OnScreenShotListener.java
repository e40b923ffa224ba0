// Stand-in for the yorhp recordlibrary's OnScreenShotListener, written for this project.
package com.yorhp.recordlibrary;

public interface OnScreenShotListener {

    void screenShot();
}
