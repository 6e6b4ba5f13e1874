/*
 * Saves the state of StreamResolver.resolveToken while it is suspended: one string local, the
 * resume point in label and the last value in result. Resuming calls resolveToken with a null
 * input and this object.
 */
package app.artist;

// Continuation state for StreamResolver.resolveToken.
public final class StringResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public int label;
    public final StreamResolver owner;
    public Object result;

    public StringResultContinuation(StreamResolver streamResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the resume point in the lower bits of label as it was.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveToken(null, this);
    }
}
