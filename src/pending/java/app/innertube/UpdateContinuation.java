/*
 * A coroutine frame for resuming ContentFilterRepository.update. It keeps only the resumed value
 * and label, and invokeSuspend re-enters update with two null arguments and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.update}. */
public final class UpdateContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public UpdateContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass keeps the caller's continuation and resumes it when this frame completes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.update(null, null, this);
        // Suspension returns unchanged; any other outcome is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
