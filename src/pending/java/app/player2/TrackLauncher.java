/*
 * Starts the slider coroutine on the captured scope with no drag or skip logic, unlike
 * SeekAdjuster, which runs the same launch only after deciding on a skip. Each invoke builds a new
 * PlayerStartCoroutine from the captured slider range and track state, so repeated invokes start
 * separate coroutines.
 */
package app.player2;

import kotlin.jvm.functions.Function0;
import mi.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import t.SliderRange;
import t.TrackState;

/**
 * Launches the slider coroutine on the given scope without a skip decision.
 */
public final class TrackLauncher implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final SliderRange sliderRange;
    public final TrackState trackState;

    public TrackLauncher(CoroutineScope scope, SliderRange sliderRange, TrackState trackState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.sliderRange = sliderRange;
        this.trackState = trackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 uses coroutine variant 1 and the other mode variant 3; SeekAdjuster uses
                // variants 0 and 2.
                PlayerStartCoroutine playerStartCoroutine = new PlayerStartCoroutine(this.sliderRange, this.trackState, null, 1);
                CoroutineScope coroutineScope = this.scope;
                // The launch arguments match those SeekAdjuster uses; invoke returns Unit as soon
                // as this call returns.
                CoroutineLauncher.launch(coroutineScope, null, null, playerStartCoroutine, 3);
                return kotlin.Unit.INSTANCE;
            // Every mode other than 0 lands here, differing from mode 0 only in the variant
            // number.
            default:
                PlayerStartCoroutine playerStartCoroutine2 = new PlayerStartCoroutine(this.sliderRange, this.trackState, null, 3);
                CoroutineScope coroutineScope2 = this.scope;
                CoroutineLauncher.launch(coroutineScope2, null, null, playerStartCoroutine2, 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
