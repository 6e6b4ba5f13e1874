/*
 * Decides at the end of a swipe whether to skip to another track, then launches
 * PlayerStartCoroutine on the captured scope. Drag speed is the captured distance divided by the
 * time since dragStartTime. The minimum speed falls as the sensitivity preference rises. Both
 * modes do the same work and differ only in the last integer passed to the coroutine, 0 or 2.
 */
package app.player2;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.foundation.lazy.layout.u0_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;
import app.artist.PreferenceState;
import app.cast.PlayerViewModel;
import mi.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import t.SliderRange;
import t.TrackState;

public final class SeekAdjuster implements Function0 {
    public final int mode;
    public final SliderRange sliderRange;
    public final int threshold;
    public final PlayerViewModel viewModel;
    public final CoroutineScope scope;
    /**
     * Must hold a System.currentTimeMillis() value from the start of the drag, because invoke
     * subtracts it from the current time.
     */
    public final MutableLongState dragStartTime;
    public final MutableFloatState dragDistance;
    public final PreferenceState sensitivity;
    public final State canSkipForward;
    public final State canSkipBack;
    public final TrackState trackState;

    public SeekAdjuster(SliderRange sliderRange, int threshold, PlayerViewModel viewModel, CoroutineScope scope, MutableLongState dragStartTime, MutableFloatState dragDistance, PreferenceState sensitivity, State canSkipForward, State canSkipBack, TrackState trackState, int mode) {
        this.mode = mode;
        this.sliderRange = sliderRange;
        this.threshold = threshold;
        this.viewModel = viewModel;
        this.scope = scope;
        this.dragStartTime = dragStartTime;
        this.dragDistance = dragDistance;
        this.sensitivity = sensitivity;
        this.canSkipForward = canSkipForward;
        this.canSkipBack = canSkipBack;
        this.trackState = trackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ExoPlayer exoPlayer = this.viewModel.player;
                long elapsedMs = System.currentTimeMillis() - this.dragStartTime.getLongValue();
                // Speed is distance per millisecond. An elapsed time of zero or less gives a speed
                // of 0 instead of a division by zero or a negative divisor.
                float velocity = elapsedMs > 0 ? this.dragDistance.getFloatValue() / elapsedMs : 0.0f;
                SliderRange sliderRange = this.sliderRange;
                float offset = ((Number) sliderRange.currentValue()).floatValue();
                // Example: sensitivity 0 needs a speed above 8.5, sensitivity 0.5 needs above
                // 4.375, and sensitivity 1 needs above 0.25.
                float minVelocity = ((Number) this.sensitivity.state.getValue()).floatValue() * -8.25f + 8.5f;
                // Skip only on a fast enough swipe past 50 or a drag beyond the threshold
                if (Math.abs(offset) > 50.0f && velocity > minVelocity || Math.abs(offset) > this.threshold) {
                    // An offset of exactly 0 counts as backward. A skip in either direction also
                    // needs the matching canSkip state to be true; otherwise nothing is called on
                    // the player.
                    boolean forward = offset > 0.0f;
                    if (forward && ((Boolean) this.canSkipForward.getValue()).booleanValue()) {
                        ((u0_2) exoPlayer).A();
                    } else if (!forward && ((Boolean) this.canSkipBack.getValue()).booleanValue()) {
                        ((u0_2) exoPlayer).C0();
                    }
                }
                // Launched whether or not a skip happened, so the coroutine runs after every
                // invoke.
                CoroutineLauncher.launch(this.scope, null, null, new PlayerStartCoroutine(sliderRange, this.trackState, null, 0), 3);
                return kotlin.Unit.INSTANCE;
            default:
                ExoPlayer exoPlayer2 = this.viewModel.player;
                long elapsedMs2 = System.currentTimeMillis() - this.dragStartTime.getLongValue();
                float velocity2 = elapsedMs2 > 0 ? this.dragDistance.getFloatValue() / elapsedMs2 : 0.0f;
                SliderRange sliderRange2 = this.sliderRange;
                float offset2 = ((Number) sliderRange2.currentValue()).floatValue();
                float minVelocity2 = ((Number) this.sensitivity.state.getValue()).floatValue() * -8.25f + 8.5f;
                if (Math.abs(offset2) > 50.0f && velocity2 > minVelocity2 || Math.abs(offset2) > this.threshold) {
                    boolean forward2 = offset2 > 0.0f;
                    if (forward2 && ((Boolean) this.canSkipForward.getValue()).booleanValue()) {
                        ((u0_2) exoPlayer2).A();
                    } else if (!forward2 && ((Boolean) this.canSkipBack.getValue()).booleanValue()) {
                        ((u0_2) exoPlayer2).C0();
                    }
                }
                // The same launch as in mode 0, but with 2 as the last argument.
                CoroutineLauncher.launch(this.scope, null, null, new PlayerStartCoroutine(sliderRange2, this.trackState, null, 2), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
