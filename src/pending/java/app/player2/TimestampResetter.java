package app.player2;

/**
 * Restarts timing from an event: it stamps the current wall-clock time and zeroes progress, and
 * both kinds do the same.
 */
public final class TimestampResetter implements ai.c_2 {
    public final androidx.compose.runtime.y2_2 lastTimestamp;
    public final int kind;
    public final androidx.compose.runtime.t2_2 progress;

    public TimestampResetter(androidx.compose.runtime.y2_2 lastTimestamp, androidx.compose.runtime.t2_2 progress, int kind) {
        this.kind = kind;
        this.lastTimestamp = lastTimestamp;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                v1.a_2 event = (v1.a_2) obj;
                // Uses wall-clock milliseconds, so a change to the system clock shifts any elapsed
                // time measured from this stamp.
                this.lastTimestamp.k(System.currentTimeMillis());
                // Progress is reset after the stamp, so readers never see the old progress
                // alongside the new time.
                this.progress.k(0.0f);
                break;
            default:
                v1.a_2 event2 = (v1.a_2) obj;
                this.lastTimestamp.k(System.currentTimeMillis());
                this.progress.k(0.0f);
                break;
        }
        return lh.a0_2.a;
    }
}
