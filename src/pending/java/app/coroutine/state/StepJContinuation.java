/*
 * Continuation for resuming StepOwner.run. invokeSuspend stores the result in L$0, sets label's
 * sign bit to mark a resumption, and re-enters run with null and zero arguments. A suspension
 * marker is passed up; any other value is wrapped in a Result.
 */
package app.coroutine.state;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepJContinuation extends ContinuationImpl {
    public final StepOwner this$0;
    public Object L$0;
    public int label;

    public StepJContinuation(StepOwner stepOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = stepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object run = this.this$0.run(null, null, null, 0, null, this);
        return run == CoroutineSingletons.COROUTINE_SUSPENDED ? run : new Result(run);
    }
}
