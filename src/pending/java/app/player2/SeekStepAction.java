/*
 * Computes a 30-second step back or forward from the player's position and passes the target, in
 * milliseconds, to a callback that receives it boxed as a Long. Mode 0 steps back; any other mode
 * steps forward.
 */
package app.player2;

import java.util.List;

import app.cast.PlayerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekStepAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final PlayerViewModel player;

    public SeekStepAction(
            Function1 function1, PlayerViewModel testFixtures, int i) {
        this.mode = i;
        this.callback = function1;
        this.player = testFixtures;
    }

    @Override
    public final Object invoke() {
        long rewindMs;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        PlayerViewModel testFixtures = this.player;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                long positionMs = testFixtures.getPositionMs();
                long durationMs = testFixtures.getDurationMs();
                List list = PlaybackSpeeds.speeds;
                long j = positionMs - 30000;
                // Clamps at zero: position 12000 gives -18000, so 0 is passed.
                if (j < 0) {
                    j = 0;
                }
                function1.invoke(j);
                break;
            default:
                long positionMs2 = testFixtures.getPositionMs();
                long durationMs2 = testFixtures.getDurationMs();
                List list2 = PlaybackSpeeds.speeds;
                long j2 = positionMs2 + 30000;
                // A duration of zero or less skips the upper clamp; otherwise position 590000 with
                // duration 600000 gives 620000, and 600000 is passed.
                if (durationMs2 <= 0 || j2 <= durationMs2) {
                    rewindMs = j2;
                } else {
                    rewindMs = durationMs2;
                }
                function1.invoke(rewindMs);
                break;
        }
        return unit;
    }
}
