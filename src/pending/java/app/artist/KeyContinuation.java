/*
 * Resumption state for StreamResolver.resolveKey with no saved locals, only label and the last
 * delivered value; invokeSuspend stores that value and re-enters resolveKey.
 */
package app.artist;

// Continuation state for StreamResolver.resolveKey.
public final class KeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final StreamResolver owner;
    public Object result;

    public KeyContinuation(StreamResolver streamResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; the lower bits of label still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveKey(this);
    }
}
