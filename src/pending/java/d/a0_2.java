/*
 * Ties a back callback to a lifecycle. Every event enables the callback only when the target state
 * is at least STARTED and flag b on the x_2 state is set. ON_DESTROY also detaches the callback
 * and passes this observer to c.b, which close() does too.
 */
package d;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class a0_2 implements LifecycleEventObserver, AutoCloseable {

    public final w_2 a;
    public final x_2 b;
    public final androidx.lifecycle.p_2 c;

    public a0_2(w_2 callback, x_2 state, b0_2 dispatcher, androidx.lifecycle.p_2 lifecycle) {
        this.a = callback;
        this.b = state;
        this.c = lifecycle;
    }

    @Override
    public final void close() {
        c.b(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Example: ON_START targets STARTED, so the callback is enabled when b.b is true. ON_STOP
        // targets CREATED, so the callback is disabled.
        boolean enabled = event.getTargetState().compareTo(Lifecycle.State.STARTED) >= 0 && b.b;
        w_2 backCallback = a;
        backCallback.c(enabled);
        if (event == Lifecycle.Event.ON_DESTROY) {
            backCallback.b();
            c.b(this);
        }
    }

}
