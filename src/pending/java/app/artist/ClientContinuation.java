/*
 * Resume state for a suspended StreamResolver.resolveClient call. Besides result and label it has
 * slots for a client, data, a resolver and an attempt count.
 */
package app.artist;

import com.obdenix.innertube.models.YouTubeClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientContinuation extends ContinuationImpl {
    public YouTubeClient client;
    public jf.f_2 data;
    public StreamResolver resolver;
    public int attempt;
    public Object result;
    public int label;
    public final StreamResolver owner;

    public ClientContinuation(StreamResolver streamResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label, then re-enters resolveClient with four null arguments and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveClient(null, null, null, null, this);
    }
}
