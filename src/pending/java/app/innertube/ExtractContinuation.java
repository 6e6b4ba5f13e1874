/*
 * A coroutine frame for resuming ContentFilterRepository.extract. It keeps one int beside the
 * resumed value, and invokeSuspend calls extract with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.extract}. */
public final class ExtractContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public ExtractContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // extract is declared to return Serializable, which the COROUTINE_SUSPENDED enum constant
        // also satisfies.
        Serializable outcome = this.this$0.extract(null, this);
        // Suspension returns unchanged; a finished value is boxed by lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
