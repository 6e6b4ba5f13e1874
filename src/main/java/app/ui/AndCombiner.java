/*
 * Combines two booleans into their logical AND as a three-argument suspend lambda. invoke unboxes
 * both arguments into the fields of a fresh instance bound to the given continuation and runs
 * invokeSuspend at once. invokeSuspend reads the fields back and returns the boxed conjunction
 * without suspending.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import app.prefs.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AndCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean Z$0;
    public boolean Z$1;

    public AndCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // A new instance per call gives each pair of inputs its own Z$0 and Z$1, so the receiver's
        // fields are never overwritten.
        AndCombiner andCombiner = new AndCombiner(3, (Continuation) obj3);
        andCombiner.Z$0 = booleanValue;
        andCombiner.Z$1 = booleanValue2;
        return andCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.K(obj);
        // Only true with true gives true; for example, true with false gives false.
        return Boolean.valueOf(z && z2);
    }
}
