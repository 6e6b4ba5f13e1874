/*
 * Continuation for resuming StepAOwner.run. invokeSuspend stores the result in L$0, sets label's
 * sign bit to mark a resumption, and re-enters run with null and zero arguments. A suspension
 * marker is passed up; any other value is wrapped in a Result.
 */
package app.coroutine.state;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    public final StepAOwner this$0;
    public Object L$0;
    public int label;

    public StepAContinuation(StepAOwner stepAVar, Continuation continuation) {
        super(continuation);
        this.this$0 = stepAVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object run = this.this$0.run(null, null, null, 0, null, this);
        return run == CoroutineSingletons.COROUTINE_SUSPENDED ? run : new Result(run);
    }
}
