/*
 * Continuation for resuming Decoder.decode. invokeSuspend stores the result in L$0, sets label's
 * sign bit to mark a resumption and re-enters decode with a null argument. Whatever decode returns
 * is passed back unwrapped.
 */
package app.coroutine.state;

import codec.Decoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import scope.CoroutineScopeHolder;

public final class StepEContinuation extends ContinuationImpl {
    public final Decoder this$0;
    public CoroutineScopeHolder L$1;
    public Object L$0;
    public int label;

    public StepEContinuation(Decoder target, Continuation continuation) {
        super(continuation);
        this.this$0 = target;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.L$0 = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decode(null, this);
    }
}
