/*
 * Runs one player action as a no-argument callback, with the mode fixed at construction choosing
 * the action and how the captured state gates it. Modes 0 to 3 skip the action while
 * NowPlayingSheetKt.booleanValueOf(state) is true. Modes 6, 7, 9, 10 and the default skip it while
 * the Boolean state is true. Modes 4, 5 and 8 always call togglePlayback. Several modes repeat
 * others exactly, such as 0 and 2, or 4, 5 and 8.
 */
package app.player2;

import androidx.compose.foundation.lazy.layout.u0_2;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import app.cast.PlayerViewModel;
import io.ktor.network.sockets.p_2;
import j6.AudioSessionProvider;

public final class PlaybackActionRunner implements Function0 {
    public final int mode;
    public final PlayerViewModel viewModel;
    /**
     * The value type must match the mode: a Number for modes 4, 5 and 8, and a Boolean for modes 6
     * to 10 except 8 and for the default. A mismatch throws ClassCastException.
     */
    public final State state;

    public PlaybackActionRunner(PlayerViewModel viewModel, State state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (!NowPlayingSheetKt.booleanValueOf(this.state)) {
                    ((u0_2) this.viewModel.player).C0();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!NowPlayingSheetKt.booleanValueOf(this.state)) {
                    p_2.U(this.viewModel.player);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (!NowPlayingSheetKt.booleanValueOf(this.state)) {
                    ((u0_2) this.viewModel.player).C0();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (!NowPlayingSheetKt.booleanValueOf(this.state)) {
                    p_2.U(this.viewModel.player);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Passes true only when the state's integer value equals 4, and false for every
                // other value.
                this.viewModel.togglePlayback(((Number) this.state.getValue()).intValue() == 4);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.viewModel.togglePlayback(((Number) this.state.getValue()).intValue() == 4);
                return kotlin.Unit.INSTANCE;
            case 6:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    AudioSessionProvider audioSessionProvider = (AudioSessionProvider) this.viewModel.player;
                    // ensureReady is called before enabled is read, so the flag is read after that
                    // call; setEnabled then receives the opposite value.
                    audioSessionProvider.ensureReady();
                    audioSessionProvider.setEnabled(!audioSessionProvider.enabled);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    p_2.U(this.viewModel.player);
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.togglePlayback(((Number) this.state.getValue()).intValue() == 4);
                return kotlin.Unit.INSTANCE;
            case 9:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    p_2.U(this.viewModel.player);
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    AudioSessionProvider audioSessionProvider2 = (AudioSessionProvider) this.viewModel.player;
                    audioSessionProvider2.ensureReady();
                    audioSessionProvider2.setEnabled(!audioSessionProvider2.enabled);
                }
                return kotlin.Unit.INSTANCE;
            // Every mode value above 10, and any negative one, lands here and calls p_2.U when the
            // Boolean state is false.
            default:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    p_2.U(this.viewModel.player);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
