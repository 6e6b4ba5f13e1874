/*
 * Lifecycle observer that keeps an ExoPlayer in step with its owner's lifecycle. For the event
 * with ordinal 1 it calls prepare, and for ordinal 4 it calls pause; every other event is ignored.
 * Both $r8$classId branches do exactly the same.
 */
package app.player;

import androidx.compose.foundation.lazy.layout.ValueUpdateAction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import media.AudioSessionProvider;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final int $r8$classId;
    public final ExoPlayer player;

    public PlayerLifecycleObserver(ExoPlayer exoPlayer, int classId) {
        this.$r8$classId = classId;
        this.player = exoPlayer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int i = this.$r8$classId;
        // The player is cast to ValueUpdateAction and to AudioSessionProvider for its calls, so it
        // must implement both or onStateChanged throws ClassCastException.
        ExoPlayer exoPlayer = this.player;
        switch (i) {
            case 0:
                switch (event.ordinal()) {
                    case 1:
                        // prepare is skipped when the player holds no media items or its state
                        // reads 4, so an empty playlist is never prepared.
                        if (((ValueUpdateAction) exoPlayer).getMediaItemCount() <= 0) {
                            return;
                        }
                        if (((AudioSessionProvider) exoPlayer).getState() == 4) {
                            return;
                        }
                        ((ValueUpdateAction) exoPlayer).prepare();
                        return;
                    case 4:
                        ((ValueUpdateAction) exoPlayer).pause();
                        return;
                    default:
                        return;
                }
            default:
                switch (event.ordinal()) {
                    case 1:
                        if (((ValueUpdateAction) exoPlayer).getMediaItemCount() <= 0) {
                            return;
                        }
                        if (((AudioSessionProvider) exoPlayer).getState() == 4) {
                            return;
                        }
                        ((ValueUpdateAction) exoPlayer).prepare();
                        return;
                    case 4:
                        ((ValueUpdateAction) exoPlayer).pause();
                        return;
                    default:
                        return;
                }
        }
    }
}
