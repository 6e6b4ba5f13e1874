/*
 * Holds the owning MappingCollector, the value last passed on resume and the label for one
 * suspended MappingCollector.emit call.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationB0 extends ContinuationImpl {
    public int label;
    public final MappingCollector owner;
    public Object result;

    public EmitContinuationB0(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming stores the value, sets the sign bit of label without touching the lower bits,
        // and calls emit with null and this frame.
        return this.owner.emit(null, this);
    }
}
