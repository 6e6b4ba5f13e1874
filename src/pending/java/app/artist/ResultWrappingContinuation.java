/*
 * Resumption state for ResultSource.fetchResult, holding a ResultSource in L$0, an int local,
 * label and result. Resuming re-enters fetchResult with this object.
 */
package app.artist;

// Continuation state for ResultSource.fetchResult; wraps a finished value in a Result.
public final class ResultWrappingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResultSource L$0;
    public int I$0;
    public int label;
    public final ResultSource owner;
    public Object result;

    public ResultWrappingContinuation(ResultSource resultSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = resultSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = this.owner.fetchResult(this);
        // Only a finished value is boxed; the suspended marker is returned unwrapped so the caller
        // still sees the suspension.
        return fetchResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? fetchResult : lowered.Results.box(fetchResult);
    }
}
