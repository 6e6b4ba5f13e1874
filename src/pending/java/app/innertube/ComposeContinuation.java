/*
 * A coroutine frame for resuming ContentFilterRepository.compose. It holds a flag and an int with
 * the resumed value, and invokeSuspend re-enters compose with five null arguments, false and this
 * frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.compose}. */
public final class ComposeContinuation extends ContinuationImpl {

    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public ComposeContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The only argument that is not null or false is this frame itself.
        Object outcome = this.this$0.compose(null, null, null, null, null, false, this);
        // A suspended outcome is returned untouched; any other passes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
