// Stand-in for GSYVideoPlayer's ExoPlayer backend (tv.danmaku.ijk.media.exo2), written for this
// project: no registry here serves it. The stand-in video manager runs no decoder, so no player of
// this kind is ever active; the class exists for the app's instanceof check.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;

public class Exo2PlayerManager {

    private SeekParameters mSeekParameters;

    public void setSeekParameter(SeekParameters seekParameters) {
        mSeekParameters = seekParameters;
    }
}
