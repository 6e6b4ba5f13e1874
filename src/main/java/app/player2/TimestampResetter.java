/*
 * Pointer callback that stamps the current wall-clock time into lastTimestamp and zeroes progress;
 * both kinds do the same.
 */
package app.player2;

public final class TimestampResetter implements kotlin.jvm.functions.Function1 {
    /**
     * Holds the epoch milliseconds of the most recent call.
     */
    public final androidx.compose.runtime.MutableLongState lastTimestamp;
    public final int kind;
    /**
     * Reset to 0.0 on every call, whatever its earlier value.
     */
    public final androidx.compose.runtime.MutableFloatState progress;

    public TimestampResetter(androidx.compose.runtime.MutableLongState lastTimestamp, androidx.compose.runtime.MutableFloatState progress, int kind) {
        this.kind = kind;
        this.lastTimestamp = lastTimestamp;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.geometry.Offset event = (androidx.compose.ui.geometry.Offset) obj;
                // Uses System.currentTimeMillis, so the stored value follows wall-clock changes
                // rather than elapsed time.
                this.lastTimestamp.setLongValue(System.currentTimeMillis());
                this.progress.setFloatValue(0.0f);
                break;
            default:
                androidx.compose.ui.geometry.Offset event2 = (androidx.compose.ui.geometry.Offset) obj;
                this.lastTimestamp.setLongValue(System.currentTimeMillis());
                this.progress.setFloatValue(0.0f);
                break;
        }
        return lh.a0_2.a;
    }
}
