/*
 * A coroutine frame for resuming ContentFilterRepository.send. It keeps only the resumed value and
 * label, and invokeSuspend calls send with three null arguments and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.send}. */
public final class SendContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public SendContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass holds the caller's continuation and resumes it when this frame finishes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.send(null, null, null, this);
        // The suspended marker returns unchanged; any other outcome is boxed by
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
