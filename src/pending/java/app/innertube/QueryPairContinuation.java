/*
 * A coroutine frame for resuming ContentFilterRepository.queryPair. It keeps only the resumed
 * value and label, and invokeSuspend re-enters queryPair with two null arguments and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.queryPair}. */
public final class QueryPairContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public QueryPairContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass holds the caller's continuation and resumes it once this frame finishes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.queryPair(null, null, this);
        // Suspension returns untouched; a finished value goes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
