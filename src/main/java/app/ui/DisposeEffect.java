/*
 * Coroutine body that passes the captured FocusRequester to u1.y_2.a, but only when both captured
 * booleans are true, and discards anything that call throws. create builds a fresh copy bound to
 * the given object. invoke runs create and then calls invokeSuspend on the copy directly with
 * Unit. invokeSuspend completes without suspending and always returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisposeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy that create returns. An instance built directly by the constructor
     * leaves it null.
     */
    public Object scope;
    public final boolean first;
    public final boolean second;
    public final androidx.compose.ui.focus.FocusRequester disposable;

    public DisposeEffect(boolean first, boolean second, androidx.compose.ui.focus.FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.disposable = focusRequester;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        DisposeEffect effectScope = new DisposeEffect(this.first, this.second, this.disposable, continuation);
        effectScope.scope = object;
        return effectScope;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke works on a new instance from create, so the receiving instance's fields are
        // not changed by a run.
        return ((DisposeEffect) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any focus work is attempted.
        ResultKt.throwOnFailure(object);
        // If either flag is false, nothing runs and Unit is returned straight away.
        if (this.first && this.second) {
            final androidx.compose.ui.focus.FocusRequester context = this.disposable;
            try {
                // The catch covers Throwable rather than only Exception, so Errors thrown by this
                // call are also kept from leaving the coroutine.
                u1.y_2.a(context);
            } catch (Throwable e) {
                // Failures are wrapped and ignored
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }
}
