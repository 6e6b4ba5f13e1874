/*
 * Resumes a suspended ContentRepository.emit call. invokeSuspend stores the resumed value in
 * result and sets the sign bit of stateBits. It then calls owner.emit again with null and this
 * same continuation.
 */
package app.settings;

public final class EmitContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ContentRepository owner;
    public int stateBits;

    public EmitContinuation7(ContentRepository contentRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags that this call resumes a suspended emit
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
