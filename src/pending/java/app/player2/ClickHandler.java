/*
 * Pointer input handler that hands its pointer scope to x.y3_2.d along with the stored action
 * wrapped in an ActionWrapper. Mode chooses the wrapper's selector: 4 for mode 0, 9 for mode 1,
 * and 10 for any other mode. The remaining arguments to d are fixed: three nulls and 7.
 */
package app.player2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function0;
import app.context.ActionWrapper;
import j2.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClickHandler implements PointerInputEventHandler {

    public ClickHandler(int i, Function0 function0)
    {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation)
    {
        switch (this.mode)
        {
            case 0:
                ActionWrapper wrapper = new ActionWrapper(4, this.action);
                Object obj = x.y3_2.d(pointerInputScope, null, null, null, wrapper, continuation, 7);
                // When d finishes without suspending, its result is replaced by Unit. When it
                // suspends, the COROUTINE_SUSPENDED marker is returned unchanged so the calling
                // coroutine suspends and is resumed through the continuation later.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
                    return Unit.INSTANCE;
                return obj;

            case 1:
                ActionWrapper wrapper2 = new ActionWrapper(9, this.action);
                Object obj2 = x.y3_2.d(pointerInputScope, null, null, null, wrapper2, continuation, 7);
                if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED)
                    return Unit.INSTANCE;
                return obj2;

            default:
                ActionWrapper wrapper3 = new ActionWrapper(10, this.action);
                Object obj3 = x.y3_2.d(pointerInputScope, null, null, null, wrapper3, continuation, 7);
                if (obj3 != CoroutineSingletons.COROUTINE_SUSPENDED)
                    return Unit.INSTANCE;
                return obj3;
        }
    }

    public final int mode;
    public final Function0 action;
}
