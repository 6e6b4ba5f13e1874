/*
 * Resume state for a suspended StreamResolver.resolveStreams call: result gets the resumed value
 * and label the saved step.
 */
package app.artist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamResolver owner;

    public OwnerContinuationA(StreamResolver streamResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit before resolveStreams is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveStreams(this);
    }
}
