/*
 * Continuation for a suspended PreferenceEnumReader.emit call; it keeps label, result and the
 * reader, and invokeSuspend re-enters emit with a null value and this continuation.
 */
package app.library2;

import app.ui2.PreferenceEnumReader;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceEnumReader collector;

    public FlowEmitContinuation(PreferenceEnumReader preferenceEnumReader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = preferenceEnumReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved before label gets its sign bit and emit runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
