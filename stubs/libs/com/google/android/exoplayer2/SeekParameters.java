// Stand-in for ExoPlayer 2's SeekParameters, written for this project: no registry here serves
// ExoPlayer. There is no decoder behind it; the value only travels to Exo2PlayerManager.
package com.google.android.exoplayer2;

public final class SeekParameters {

    /** Seek to the first sync frame at or after the requested position. */
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    private SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
