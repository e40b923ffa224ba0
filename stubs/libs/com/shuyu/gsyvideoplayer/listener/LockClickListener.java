// Stand-in for GSYVideoPlayer's LockClickListener, written for this project: no registry here serves
// GSYVideoPlayer. Told when the full-screen lock button locks or unlocks the controls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
