/*
 * Suspend lambda that, when started with a CoroutineScope, runs the stored no-argument callback
 * once and finishes with Unit without ever suspending. Calling invoke does not run this instance
 * itself: create first builds a fresh copy bound to the given continuation, and invokeSuspend on
 * that copy does the work. All four $r8$classId values perform the same steps.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final Function0 $onDismiss;

    /**
     * The arity 2 passed to SuspendLambda matches the (scope, continuation) pair that invoke
     * receives.
     */
    public InvokeCallbackLambda(Function0 function0, Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.$onDismiss = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same callback and id. Ids other than 0, 1 and 2 all become 3, which
        // changes nothing because every branch behaves alike.
        switch (this.$r8$classId) {
            case 0:
                return new InvokeCallbackLambda(this.$onDismiss, continuation, 0);
            case 1:
                return new InvokeCallbackLambda(this.$onDismiss, continuation, 1);
            case 2:
                return new InvokeCallbackLambda(this.$onDismiss, continuation, 2);
            default:
                return new InvokeCallbackLambda(this.$onDismiss, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // A new instance per call keeps each start on its own continuation; the Unit
                // passed in stands for a successful first resume.
                return ((InvokeCallbackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((InvokeCallbackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((InvokeCallbackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InvokeCallbackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when obj carries a failure, so the callback runs only on
                // a successful resume.
                ResultKt.throwOnFailure(obj);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
