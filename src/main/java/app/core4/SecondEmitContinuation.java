/*
 * Resume state for PreferenceEnumReader.emit. On each resume invokeSuspend keeps the incoming
 * value in result and sets the top bit of label. It then calls collector.emit again with a null
 * value and this object as its continuation.
 */
package app.core4;

import app.ui2.PreferenceEnumReader;

// Continuation state for PreferenceEnumReader.emit.
public final class SecondEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceEnumReader collector;

    public SecondEmitContinuation(PreferenceEnumReader reader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
