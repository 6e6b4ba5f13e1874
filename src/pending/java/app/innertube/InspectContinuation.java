/*
 * A coroutine frame for resuming ContentFilterRepository.inspect. It keeps one int beside the
 * resumed value, and invokeSuspend re-enters inspect with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.inspect}. */
public final class InspectContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public InspectContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The caller's continuation goes to the superclass, which resumes it once this frame
        // completes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.inspect(null, this);
        // COROUTINE_SUSPENDED passes back untouched; any other outcome is boxed by
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
