/*
 * Resumable state for TransitionController.awaitTransition, holding only the result and label.
 * When resumed it marks label with the sign bit and re-enters awaitTransition with itself as the
 * continuation.
 */
package transition;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitionSource extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransitionController this$0;

    public TransitionSource(TransitionController transitionController, Continuation continuation) {
        super(continuation);
        this.this$0 = transitionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitTransition(this);
    }
}
