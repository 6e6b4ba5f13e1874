/*
 * Keeps the owning MappingCollector, the last resumed result and the label for a suspended
 * MappingCollector.emit call, and re-enters emit on resume.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationH extends ContinuationImpl {
    public int label;
    public final MappingCollector owner;
    public Object result;

    public EmitContinuationH(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is ORed into label and its lower bits stay as they were; emit receives null
        // and this same frame.
        return this.owner.emit(null, this);
    }
}
