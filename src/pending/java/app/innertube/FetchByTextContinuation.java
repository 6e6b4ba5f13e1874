/*
 * A coroutine frame for resuming ContentFilterRepository.fetchByText. It keeps a String and an int
 * with the resumed value, and invokeSuspend re-enters fetchByText with a null argument and this
 * frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.fetchByText}. */
public final class FetchByTextContinuation extends ContinuationImpl {

    public String L$0;
    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public FetchByTextContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The null argument means the resumed call gets its String only from this frame, not from
        // the parameter.
        Object outcome = this.this$0.fetchByText(null, this);
        // A suspended result passes back untouched; otherwise it goes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
