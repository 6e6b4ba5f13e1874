/*
 * A coroutine frame for resuming ContentFilterRepository.find. It keeps only the resumed value and
 * label, and invokeSuspend re-enters find with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.find}. */
public final class FindContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public FindContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass keeps the caller's continuation and resumes it when this frame is done.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.find(null, this);
        // Suspension is passed up as is; any other outcome is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
