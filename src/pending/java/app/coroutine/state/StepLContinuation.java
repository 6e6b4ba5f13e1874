/*
 * Continuation for resuming StepLOwner.run, with two int slots I$0 and I$1 that are not written
 * here. invokeSuspend stores the result in L$0, sets label's sign bit and re-enters run. A
 * suspension marker is passed up; other values are wrapped in a Result.
 */
package app.coroutine.state;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepLContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public final StepLOwner this$0;
    public Object L$0;
    public int label;

    public StepLContinuation(StepLOwner stepLOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = stepLOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object run = this.this$0.run(null, null, null, 0, null, this);
        return run == CoroutineSingletons.COROUTINE_SUSPENDED ? run : new Result(run);
    }
}
