/*
 * Continuation that lets a suspended PreferenceEnumReader.emit call resume; it holds the state
 * label, the resumed result and the reader, and on resume calls emit again with itself.
 */
package app.library2;

import app.ui2.PreferenceEnumReader;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceEnumReader collector;

    public FlowCollectContinuation(PreferenceEnumReader preferenceEnumReader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = preferenceEnumReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering emit, and the value passed to resume is
        // already in result.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
