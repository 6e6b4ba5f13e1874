/*
 * Turns a pending seek request into an actual seek when invoked: the nullable Long in the request
 * state goes to the view model's seekTo, is copied into the position holder, and the request is
 * then reset to null. The three captured references stay shared with whoever created the instance,
 * so the request state works as a handoff in which one side writes a position and each invoke
 * consumes it. The mode chooses only how the position holder is written; the seek and the clear
 * are the same in every branch.
 */
package app.player2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;
import app.cast.PlayerViewModel;

/**
 * Commits a pending seek: seeks the player to the stored position, mirrors it into the position
 * holder, then clears the request.
 */
public final class SeekPositionHandler implements Function0 {
    /**
     * Values 0 to 5 choose the applySeek path; 6, 7, 8 and every other value, negatives included,
     * write the holder directly.
     */
    public final int mode;
    /**
     * Expected to hold a Long or null; any other value type fails with ClassCastException at the
     * cast in invoke.
     */
    public final MutableState pendingSeek;
    public final PlayerViewModel viewModel;
    /**
     * Written only when a request was present, so an invoke with nothing pending leaves the last
     * shown position as it was.
     */
    public final MutableLongState position;

    public SeekPositionHandler(MutableState pendingSeek, PlayerViewModel viewModel, MutableLongState position, int mode) {
        this.mode = mode;
        this.pendingSeek = pendingSeek;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch reads the request once into a local, so seekTo and the position update
        // always receive the same value.
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.pendingSeek;
                // Null means no seek is pending, so the player is left untouched.
                Long pending = (Long) mutableState.getValue();
                if (pending != null) {
                    // Example: a stored request of 90000 makes seekTo receive 90000, leaves the
                    // holder at 90000 and the request at null.
                    long positionMs = pending.longValue();
                    // If seekTo throws, the holder update and the clear below are both skipped, so
                    // the request stays in place for a later invoke.
                    this.viewModel.seekTo(positionMs);
                    // Modes 0 to 5 update the position through applySeek; modes 6 and up write it
                    // with position.k directly.
                    NowPlayingSheetKt.applySeek(positionMs, this.position);
                }
                // Cleared even when nothing was pending, so repeated calls are harmless and never
                // seek twice for one request.
                mutableState.setValue(null);
                // Always returns Unit; the effect lies in the three state changes, not in a
                // result.
                return kotlin.Unit.INSTANCE;
            // Modes 1 to 5 repeat mode 0 line for line.
            case 1:
                MutableState mutableState2 = this.pendingSeek;
                Long pending2 = (Long) mutableState2.getValue();
                if (pending2 != null) {
                    long positionMs2 = pending2.longValue();
                    this.viewModel.seekTo(positionMs2);
                    NowPlayingSheetKt.applySeek(positionMs2, this.position);
                }
                mutableState2.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.pendingSeek;
                Long pending3 = (Long) mutableState3.getValue();
                if (pending3 != null) {
                    long positionMs3 = pending3.longValue();
                    this.viewModel.seekTo(positionMs3);
                    NowPlayingSheetKt.applySeek(positionMs3, this.position);
                }
                mutableState3.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.pendingSeek;
                Long pending4 = (Long) mutableState4.getValue();
                if (pending4 != null) {
                    long positionMs4 = pending4.longValue();
                    this.viewModel.seekTo(positionMs4);
                    NowPlayingSheetKt.applySeek(positionMs4, this.position);
                }
                mutableState4.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 4:
                MutableState mutableState5 = this.pendingSeek;
                Long pending5 = (Long) mutableState5.getValue();
                if (pending5 != null) {
                    long positionMs5 = pending5.longValue();
                    this.viewModel.seekTo(positionMs5);
                    NowPlayingSheetKt.applySeek(positionMs5, this.position);
                }
                mutableState5.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                MutableState mutableState6 = this.pendingSeek;
                Long pending6 = (Long) mutableState6.getValue();
                if (pending6 != null) {
                    long positionMs6 = pending6.longValue();
                    this.viewModel.seekTo(positionMs6);
                    NowPlayingSheetKt.applySeek(positionMs6, this.position);
                }
                mutableState6.setValue(null);
                return kotlin.Unit.INSTANCE;
            // From here on the holder is set with setLongValue instead of applySeek; the seek and
            // the clear are unchanged.
            case 6:
                MutableState mutableState7 = this.pendingSeek;
                Long pending7 = (Long) mutableState7.getValue();
                if (pending7 != null) {
                    long positionMs7 = pending7.longValue();
                    this.viewModel.seekTo(positionMs7);
                    // Written after seekTo so the displayed position matches the requested one
                    // without waiting for the player to report it.
                    this.position.setLongValue(positionMs7);
                }
                // Clearing happens last in the direct-write modes too, after the holder already
                // shows the new position.
                mutableState7.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                MutableState mutableState8 = this.pendingSeek;
                Long pending8 = (Long) mutableState8.getValue();
                if (pending8 != null) {
                    long positionMs8 = pending8.longValue();
                    this.viewModel.seekTo(positionMs8);
                    this.position.setLongValue(positionMs8);
                }
                mutableState8.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 8:
                MutableState mutableState9 = this.pendingSeek;
                Long pending9 = (Long) mutableState9.getValue();
                if (pending9 != null) {
                    long positionMs9 = pending9.longValue();
                    this.viewModel.seekTo(positionMs9);
                    this.position.setLongValue(positionMs9);
                }
                mutableState9.setValue(null);
                return kotlin.Unit.INSTANCE;
            // Reached by any mode not matched above, and behaves exactly like modes 6 to 8.
            default:
                MutableState mutableState10 = this.pendingSeek;
                Long pending10 = (Long) mutableState10.getValue();
                if (pending10 != null) {
                    long positionMs10 = pending10.longValue();
                    this.viewModel.seekTo(positionMs10);
                    this.position.setLongValue(positionMs10);
                }
                mutableState10.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
