/*
 * A singleton pointer-input handler that hands the scope and a fresh WidgetLoader to x.y3_2.d, and
 * returns Unit once that call completes.
 */
package app.settings;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PressGestureHandler implements PointerInputEventHandler {
    public static final PressGestureHandler instance = new PressGestureHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object gestureResult = x.y3_2.d(pointerInputScope, null, null, new WidgetLoader(3, null, 0), null, continuation, 11);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other completion is
        // reported as Unit.
        return gestureResult == CoroutineSingletons.COROUTINE_SUSPENDED ? gestureResult : Unit.INSTANCE;
    }
}
