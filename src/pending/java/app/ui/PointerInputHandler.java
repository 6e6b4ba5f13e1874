/*
 * Pointer input handler that bundles the captured event function, tap function and float state
 * into a DragLambdas(24). It passes that bundle, with a CallbackLambdas(8) and two o_2(22) values,
 * to x.j1_2.g on the pointer input scope.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.innertube.CallbackLambdas;
import app.ui.content.DragLambdas;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import u0.o_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Function1 onEvent;
    public final Function0 onTap;
    public final androidx.compose.runtime.MutableFloatState state;

    public PointerInputHandler(Function1 pressSelectionVertically, Function0 function0, androidx.compose.runtime.MutableFloatState drag) {
        this.onEvent = pressSelectionVertically;
        this.onTap = function0;
        this.state = drag;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Each invoke builds a new DragLambdas, but every one refers to the same captured state
        // object.
        DragLambdas coagulate = new DragLambdas(24, onEvent, onTap, state);
        Object result = x.j1_2.g(pointerInputScope, new CallbackLambdas(8), new o_2(22), new o_2(22), coagulate, continuation);
        // If x.j1_2.g suspends, the COROUTINE_SUSPENDED marker is passed back unchanged so the
        // caller suspends too. Any completed result is replaced with Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }
}
