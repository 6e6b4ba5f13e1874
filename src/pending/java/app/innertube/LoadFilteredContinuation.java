/*
 * A coroutine frame for resuming ContentFilterRepository.loadFiltered. It keeps only the resumed
 * value and label, and invokeSuspend calls loadFiltered with a null argument, false and this
 * frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.loadFiltered}. */
public final class LoadFilteredContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public LoadFilteredContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The caller's continuation goes to the superclass, which resumes it once this frame
        // finishes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.loadFiltered(null, false, this);
        // The suspended marker returns untouched; any other outcome is boxed by
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
