/*
 * A coroutine frame for resuming ContentFilterRepository.resolve. It carries one int beside the
 * resumed value, and invokeSuspend re-enters resolve with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.resolve}. */
public final class ResolveContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public ResolveContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass keeps the caller's continuation and resumes it once this frame is done.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.resolve(null, this);
        // The suspended marker returns unchanged; a finished value passes through
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
