/*
 * Holds the suspended state of StreamResolver.resolveClient: a string, a YouTubeClient and a
 * ContentRequest saved as locals, along with label and result. invokeSuspend records the value it
 * receives and calls the owner again with null for the three inputs.
 */
package app.artist;

import com.obdenix.innertube.models.YouTubeClient;

import app.requests.ContentRequest;

// Continuation state for StreamResolver.resolveClient.
public final class ClientFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public YouTubeClient L$1;
    public ContentRequest L$2;
    public int label;
    public final StreamResolver owner;
    public Object result;

    public ClientFetchContinuation(StreamResolver streamResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label, which hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveClient(null, null, null, this);
    }
}
