/*
 * Both j0 and w stamp lastScrollTime with System.currentTimeMillis when paused is false, while N
 * does nothing but return 0. Because the stamp is wall-clock time, a change to the device clock
 * can move it backwards.
 */
package app.ui;

/**
 * Records the time of the latest scroll while not paused.
 */
public final class ElapsedTimeTicker implements i2.a_2 {
    public final androidx.compose.runtime.MutableState paused;
    public final androidx.compose.runtime.MutableLongState lastScrollTime;

    public ElapsedTimeTicker(androidx.compose.runtime.MutableState paused, androidx.compose.runtime.MutableLongState lastScrollTime) {
        this.paused = paused;
        this.lastScrollTime = lastScrollTime;
    }

    /**
     * Stamps the time first, then returns whatever the interface's default j0 returns for the same
     * arguments.
     */
    @Override
    public final Object j0(long consumed, long available, kotlin.coroutines.Continuation continuation) {
        if (!(Boolean) this.paused.getValue()) {
            this.lastScrollTime.setLongValue(System.currentTimeMillis());
        }
        return i2.a_2.super.j0(consumed, available, continuation);
    }

    /**
     * Stamps the time like j0 but always returns 0, ignoring consumed, source and available.
     */
    @Override
    public final long w(long consumed, int source, long available) {
        if (!(Boolean) this.paused.getValue()) {
            this.lastScrollTime.setLongValue(System.currentTimeMillis());
        }
        return 0L;
    }

    @Override
    public final long N(int source, long available) {
        return 0L;
    }
}
