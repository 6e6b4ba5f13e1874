/*
 * A coroutine frame for resuming ContentFilterRepository.query. It keeps only the resumed value
 * and label, and invokeSuspend calls query with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.query}. */
public final class QueryContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public QueryContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The caller's continuation goes to the superclass, which resumes it when this frame is
        // done.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.query(null, this);
        // The suspended marker passes back as is; any other outcome is boxed by
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
