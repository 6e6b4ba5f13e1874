/*
 * Holds the suspended state of PreferenceEnumMapper.emit. On resumption it stores the result and
 * marks label, then calls emit again with itself.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceEnumMapper collector;

    public EmitContinuation2(PreferenceEnumMapper flow2, Continuation continuation) {
        super(continuation);
        this.collector = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        this.result = obj;
        i = this.label;
        // The sign bit is set while the low bits keep the saved state.
        this.label = i | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
