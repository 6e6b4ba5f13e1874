/*
 * A coroutine frame for resuming ContentFilterRepository.collectMap. Beside the resumed value it
 * keeps one int, and invokeSuspend re-enters collectMap with this frame as the only argument.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.collectMap}. */
public final class CollectMapContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public CollectMapContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit without touching the rest, for example label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.this$0.collectMap(this);
        // The outcome is typed Serializable because collectMap returns that; the suspended marker
        // returns as is and anything else is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
