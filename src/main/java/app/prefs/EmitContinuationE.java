/*
 * Suspension frame for MappingCollector.emit, which is called again with a null value and this
 * object when resumed.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationE extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final MappingCollector owner;

    public EmitContinuationE(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The outcome is stored before emit is re-entered, so it is already in place when emit
        // runs.
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
