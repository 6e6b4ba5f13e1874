/*
 * Passes key events to waiting code through a shared channel and a flow built over it; events
 * enter only while waiting is true.
 */
package app.artist;

import android.view.KeyEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class KeyEventBridge {
    public static final AtomicBoolean waiting;
    public static final AtomicBoolean consumed;
    public static final oi.j_2 channel;
    public static final pi.d_2 flow;

    static {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        waiting = atomicBoolean;
        consumed = new AtomicBoolean(false);
        oi.j_2 newChannel = je.e8_2.b(-2, 6, null);
        channel = newChannel;
        flow = new pi.d_2(newChannel, false);
    }

    // Takes buffered events off the channel until none is left.
    public static void awaitNextEvent() {
        while (true) {
            Object objE = channel.e();
            // Only an oi.q_2 result ends the loop; any other result is dropped and the channel is
            // read again.
            if (objE instanceof oi.q_2) {
                return;
            }
        }
    }

    public static void forwardKeyEvent(KeyEvent keyEvent) {
        if (waiting.get()) {
            // Atomically clears consumed and drops this one event, so each setting of the flag
            // skips exactly one event.
            if (consumed.compareAndSet(true, false)) {
                return;
            }
            channel.j(keyEvent);
        }
    }
}
