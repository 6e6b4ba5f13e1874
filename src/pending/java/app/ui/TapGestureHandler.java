/*
 * Pointer-input handler that forwards a tap callback into a gesture routine chosen by kind. Kind 0
 * passes n0.b_2(1, onTap) to x.n_2.m with the scope. Any other kind casts the scope to j2.p0_2 and
 * passes n0.b_2(2, onTap) to its S0.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class TapGestureHandler implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onTap;

    public TapGestureHandler(int i, kotlin.jvm.functions.Function1 function1) {
        this.kind = i;
        this.onTap = function1;
    }

    @Override
    public final Object invoke(j2.a0_2 scope, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0: {
                Object result = x.n_2.m(scope, new n0.b_2(1, onTap, null), continuation);
                // A COROUTINE_SUSPENDED result is returned unchanged so the caller's coroutine can
                // suspend; any completed result becomes Unit.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            default: {
                Object result = ((j2.p0_2) scope).S0(new n0.b_2(2, onTap, null), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
        }
    }
}
