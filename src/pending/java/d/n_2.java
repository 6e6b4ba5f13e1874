/*
 * A zero-argument factory. Mode 0 creates an o8.a_2, registers it with the owner's back-pressed
 * dispatcher and returns it. Any other mode returns a new b0_2 that wraps an i0_2 built from the
 * owner.
 */
package d;

import androidx.lifecycle.i0_2;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0 {
    public final int a;
    public final o_2 b;

    public n_2(o_2 owner, int mode) {
        this.a = mode;
        this.b = owner;
    }

    @Override
    public final Object invoke() {

        if (a != 0) {
            return new b0_2(new i0_2(b, 12));
        }
        o8.a_2 callback = new o8.a_2();
        b.getOnBackPressedDispatcher().b.b(callback);
        return callback;
    }
}
