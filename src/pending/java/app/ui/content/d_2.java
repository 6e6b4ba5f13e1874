/*
 * Adapts an a0_2 state to the k1_2 interface. It reports the viewport size along the layout's
 * axis, gives scroll position and maximum estimates as item count times 500 plus an offset,
 * forwards scroll-to-index requests, and exposes a count pair whose order depends on
 * reverseLayout.
 */
package app.ui.content;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.k1_2;
import androidx.compose.foundation.lazy.layout.o1_2;
import androidx.compose.runtime.j0_2;

import app.search.g0_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class d_2 implements k1_2 {
    public final j0_2 a;
    public final a0_2 b;
    public final boolean c;

    public d_2(a0_2 state, boolean reverseLayout) {
        this.b = state;
        this.c = reverseLayout;
        // f() reads the current value of this state on every call.
        this.a = androidx.compose.runtime.v_2.t(
                new g0_2(state, 1)
        );
    }

    @Override
    public final int a() {
        a0_2 targetState = this.b;
        // g() is a packed pair. Vertical layouts take the low 32 bits and others take the high 32
        // bits, so a value with high 1080 and low 1920 gives 1920 when vertical.
        return (int) (targetState.h().o == Orientation.Vertical
                ? targetState.h().g() & 0xFFFFFFFFL
                : targetState.h().g() >> 32);
    }

    @Override
    public final float b() {
        a0_2 targetState = this.b;
        // Example: e.a() = 3 and e.b() = 120 give 3 * 500 + 120 = 1620.
        return (targetState.e.a() * 500) + targetState.e.b();
    }

    @Override
    public final int c() {
        a0_2 targetState = this.b;
        // Negates l and adds p, so l = 40 and p = 20 give -20.
        return -targetState.h().l + targetState.h().p;
    }

    @Override
    public final float d() {
        a0_2 targetState = this.b;
        int totalItems = targetState.e.a();
        int firstVisible = targetState.e.b();
        boolean loading = targetState.d();
        float average = (totalItems * 500) + firstVisible;
        // While d() is true, 100 is added to the estimate, so 1620 becomes 1720.
        return (loading ? 100.0f : 0.0f) + average;
    }

    @Override
    public final Object e(int index, o1_2 onDone) {
        Object result = a0_2.j(b, index, onDone);
        // A suspended marker is passed back unchanged so the coroutine can resume later. Any
        // completed result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public final x2.d_2 f() {
        j0_2 count = this.a;
        int countValue = ((Number) count.getValue()).intValue();
        // With reverseLayout the count comes first and 1 second; otherwise the order flips. For a
        // count of 8 this gives (8, 1) or (1, 8).
        if (this.c) {
            return new x2.d_2(countValue, 1);
        } else {
            return new x2.d_2(1, (countValue));
        }
    }
}
