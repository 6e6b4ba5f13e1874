/*
 * A coroutine frame for resuming ContentFilterRepository.resolveDirect. It keeps only the resumed
 * value and label, and invokeSuspend re-enters resolveDirect with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@code ContentFilterRepository.resolveDirect}. */
public final class ResolveDirectContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public ResolveDirectContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Whatever resolveDirect returns, the suspended marker included, is handed back directly
        // without a boxing step.
        return this.this$0.resolveDirect(null, this);
    }
}
