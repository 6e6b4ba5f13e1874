/*
 * Continuation for resuming StepOwner.run, the same owner type as StepJContinuation. invokeSuspend
 * stores the result in L$0, sets label's sign bit and re-enters run with null and zero arguments.
 * A suspension marker is passed up; other values are wrapped in a Result.
 */
package app.coroutine.state;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepNContinuation extends ContinuationImpl {
    public final StepOwner this$0;
    public Object L$0;
    public int label;

    public StepNContinuation(StepOwner stepOwner, Continuation continuation) {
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
