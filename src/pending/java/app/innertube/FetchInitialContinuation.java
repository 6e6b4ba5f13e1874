/*
 * A coroutine frame for resuming ContentFilterRepository.fetchInitial. It holds one int beside the
 * resumed value, and invokeSuspend hands this frame back to fetchInitial, which takes nothing
 * else.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.fetchInitial}. */
public final class FetchInitialContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public FetchInitialContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        // The superclass keeps the caller's continuation and resumes it when this frame completes.
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchInitial(this);
        // The suspended marker returns as is; any other outcome is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
