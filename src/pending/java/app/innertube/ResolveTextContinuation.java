/*
 * A coroutine frame for resuming ContentFilterRepository.resolveText. It keeps a String, a
 * repository and an int with the resumed value, and invokeSuspend calls resolveText with a null
 * argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.resolveText}. */
public final class ResolveTextContinuation extends ContinuationImpl {

    public String L$0;
    /**
     * Kept apart from this$0, which is the repository that receives the call in invokeSuspend.
     */
    public ContentFilterRepository L$1;
    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public ResolveTextContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.resolveText(null, this);
        // COROUTINE_SUSPENDED passes back untouched; any other outcome is boxed by
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
