package app.core4;

import app.ui.FastScrollState;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * Player listener that springs the fast-scroll state back to the start when playback reaches code
 * 3 with a media item, but only when auto is on.
 * (The player listener's onMediaItemTransition; reason 3 is MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED.)
 */
public final class PlaybackEndListener implements Player.Listener {
    public final boolean auto;
    public final FastScrollState controller;

    public PlaybackEndListener(boolean z, FastScrollState fastScrollState) {
        this.auto = z;
        this.controller = fastScrollState;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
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
