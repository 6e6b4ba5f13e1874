/*
 * A coroutine frame for resuming ContentFilterRepository.snapshot. It keeps only the resumed value
 * and label, and invokeSuspend hands this frame back to snapshot as its only argument.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.snapshot}. */
public final class SnapshotContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public SnapshotContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // snapshot is declared to return Serializable, which the COROUTINE_SUSPENDED enum constant
        // also satisfies.
        Serializable outcome = this.this$0.snapshot(this);
        // Suspension passes back as is; a finished value goes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
