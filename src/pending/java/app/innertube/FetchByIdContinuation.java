/*
 * A coroutine frame for resuming ContentFilterRepository.fetchById. It keeps only the resumed
 * value and label, and invokeSuspend calls fetchById with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.fetchById}. */
public final class FetchByIdContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public FetchByIdContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The caller's continuation goes to the superclass, which resumes it once this frame is
        // done.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchById(null, this);
        // COROUTINE_SUSPENDED returns unchanged; any other outcome is boxed by
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
