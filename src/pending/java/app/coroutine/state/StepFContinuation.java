/*
 * Continuation for resuming StepFHelper.process on this$0. The result goes into L$0, label's sign
 * bit is set to mark a resumption, and process is re-entered with null and zero arguments. Its
 * return value is passed back unwrapped.
 */
package app.coroutine.state;

import content.ContentActionLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFContinuation extends ContinuationImpl {
    public final StepFHelper this$0;
    public ContentActionLambda L$1;
    public Object L$0;
    public int label;

    public StepFContinuation(StepFHelper stepFHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = stepFHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return StepFHelper.process(this.this$0, null, null, null, 0, null, null, this);
    }
}
