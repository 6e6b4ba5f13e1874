package app.core4;

import app.ui.FastScrollState;

import z5.d0_2;
import z5.r0_2;

/**
 * Player listener that springs the fast-scroll state back to the start when playback reaches code
 * 3 with a media item, but only when auto is on.
 */
public final class PlaybackEndListener implements r0_2 {
    public final boolean auto;
    public final FastScrollState controller;

    public PlaybackEndListener(boolean z, FastScrollState fastScrollState) {
        this.auto = z;
        this.controller = fastScrollState;
    }

    @Override
    public final void D(int i, d0_2 mediaItem) {
        // A null media item or auto being off leaves the scroll state untouched.
        if (i == 3 && mediaItem != null && this.auto) {
            FastScrollState fastScrollState = this.controller;
            // Only acts when the state is snapped to the end, so a user's scroll position in the
            // middle is kept.
            if (fastScrollState.isSnappedToEnd()) {
                fastScrollState.springToStart();
            }
        }
    }
}
