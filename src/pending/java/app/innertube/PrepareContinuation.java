/*
 * A coroutine frame for resuming ContentFilterRepository.prepare. It keeps a repository and an int
 * beside the resumed value, and invokeSuspend hands this frame back to prepare as its only
 * argument.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.prepare}. */
public final class PrepareContinuation extends ContinuationImpl {

    /**
     * Declared separately from this$0, which holds the repository the constructor received.
     */
    public ContentFilterRepository L$0;
    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public PrepareContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.prepare(this);
        // COROUTINE_SUSPENDED returns unchanged; a finished value goes through
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
