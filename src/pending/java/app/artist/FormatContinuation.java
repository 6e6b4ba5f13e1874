/*
 * Holds the suspended state of StreamResolver.resolveFormat: a streaming Format and two strings
 * saved as locals, with label and result. invokeSuspend stores the value it receives, sets the
 * sign bit of label and calls resolveFormat with nulls.
 */
package app.artist;

import com.obdenix.innertube.models.response.PlayerResponse;

// Continuation state for StreamResolver.resolveFormat.
public final class FormatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlayerResponse.StreamingData.Format L$0;
    public String L$1;
    public String L$2;
    public int label;
    public final StreamResolver owner;
    public Object result;

    public FormatContinuation(StreamResolver streamResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveFormat(null, null, this);
    }
}
