/*
 * Maps a fixed action number to a PlayerViewModel operation when invoked: toggle play, seek, skip,
 * or create a long state seeded from the player.
 */
package app.player2;

import androidx.compose.runtime.SnapshotLongStateKt;

import app.cast.PlayerViewModel;
import app.media.MediaPlayerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionCallback implements Function0 {
    public final int action;
    public final PlayerViewModel player;

    public PlayerActionCallback(PlayerViewModel testFixtures, int i) {
        this.action = i;
        this.player = testFixtures;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Cases 0 and 1 both toggle, and cases 2 and 3 both call controls.seekBy() with no
            // argument.
            case 0:
                this.player.togglePlayPause();
                break;
            case 1:
                this.player.togglePlayPause();
                break;
            case 2:
                this.player.controls.seekBy();
                break;
            case 3:
                this.player.controls.seekBy();
                break;
            case 4:
                this.player.skipNext();
                break;
            case 5:
                this.player.skipPrevious();
                break;
            // Cases 0 to 5 return Unit, but 6 and default return a new MutableLongState, so
            // callers must not assume Unit; each call makes a fresh state holding the value at
            // that moment.
            case 6:
                return SnapshotLongStateKt.mutableLongStateOf(
                        ((MediaPlayerImpl) this.player.exoPlayer).getCurrentPosition());
            // Any action other than 0 to 6 seeds the state from the duration.
            default:
                return SnapshotLongStateKt.mutableLongStateOf(
                        ((MediaPlayerImpl) this.player.exoPlayer).getDuration());
        }
        return Unit.INSTANCE;
    }
}
