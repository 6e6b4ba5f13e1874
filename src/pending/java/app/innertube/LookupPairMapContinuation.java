/*
 * A coroutine frame for resuming ContentFilterRepository.lookupPairMap. It keeps one int beside
 * the resumed value, and invokeSuspend calls lookupPairMap with two null arguments and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.lookupPairMap}. */
public final class LookupPairMapContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public LookupPairMapContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The outcome is typed Serializable because lookupPairMap returns that type, and the
        // COROUTINE_SUSPENDED enum constant fits it too.
        Serializable outcome = this.this$0.lookupPairMap(null, null, this);
        // Suspension returns as is; any other outcome is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
