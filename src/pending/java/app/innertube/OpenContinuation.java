/*
 * A coroutine frame for resuming ContentFilterRepository.open. It holds one int with the resumed
 * value, and invokeSuspend re-enters open with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.open}. */
public final class OpenContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public OpenContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass keeps the caller's continuation and resumes it once this frame completes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.open(null, this);
        // Suspension returns as is; any other outcome is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
