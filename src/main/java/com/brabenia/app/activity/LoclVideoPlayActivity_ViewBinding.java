// Generated code from Butter Knife. Do not modify!
package com.brabenia.app.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brabenia.app.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LoclVideoPlayActivity_ViewBinding implements Unbinder {
  private LoclVideoPlayActivity target;

  @UiThread
  public LoclVideoPlayActivity_ViewBinding(LoclVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoclVideoPlayActivity_ViewBinding(LoclVideoPlayActivity target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoclVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
  }
}
