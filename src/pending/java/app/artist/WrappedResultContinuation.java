/*
 * Resumption state for StreamResolver.resolveResult with no saved locals, only label and result.
 * Resuming calls resolveResult with a null input and this object.
 */
package app.artist;

// Continuation state for StreamResolver.resolveResult; wraps a finished value in a Result.
public final class WrappedResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final StreamResolver owner;
    public Object result;

    public WrappedResultContinuation(StreamResolver streamResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object resolveResult = this.owner.resolveResult(null, this);
        // The suspended marker passes through unwrapped so the suspension reaches the caller; only
        // a finished value is boxed.
        return resolveResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? resolveResult : lowered.Results.box(resolveResult);
    }
}
