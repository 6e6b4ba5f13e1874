/*
 * A lifecycle observer with two behaviours chosen by kind. A nonzero kind forwards every event to
 * m_2.d. Kind 0 reacts only to ON_STOP, by cancelling pending input events on the window's decor
 * view.
 */
package d;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class e_2 implements LifecycleEventObserver {
    public final int a;
    public final m_2 b;

    public e_2(m_2 activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        if (this.a != 0) {
            m_2.d(this.b, source, event);
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            Window window = this.b.getWindow();
            // peekDecorView returns null if the decor view was never created, and a null window is
            // also handled, so nothing is created just to cancel input.
            View decorView = window != null ? window.peekDecorView() : null;
            if (decorView != null) {
                decorView.cancelPendingInputEvents();
            }
        }
    }
}
