/*
 * A coroutine frame for resuming ContentFilterRepository.link. It keeps only the resumed value and
 * label, and invokeSuspend calls link with two null arguments and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.link}. */
public final class LinkContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public LinkContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass holds the caller's continuation and resumes it once this frame finishes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.link(null, null, this);
        // The suspended marker returns as is; a finished value goes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
