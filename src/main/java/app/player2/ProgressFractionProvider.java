/*
 * Computes a playback fraction from a position and duration fixed at construction. It returns 0
 * when the duration is the unset sentinel or is not positive.
 */
package app.player2;

import kotlin.jvm.functions.Function0;

public final class ProgressFractionProvider implements Function0 {

    public ProgressFractionProvider(long duration, long position)
    {
        this.duration = duration;
        this.position = position;
    }

    @Override
    public final Object invoke()
    {
        long duration = this.duration;
        // sentinel for a duration that is not set
        if (duration == -9223372036854775807L)
        {
            return 0.0f;
        }

        if (duration <= 0)
        {
            return 0.0f;
        }

        // The division is done in float. For example, position 30000 over duration 120000 gives
        // 0.25, which is passed to x with the bounds 0 and 1.
        return androidx.glance.appwidget.protobuf.c1_2.x((float)this.position / duration, 0.0f, 1.0f);
    }

    public final long duration;
    public final long position;
}
