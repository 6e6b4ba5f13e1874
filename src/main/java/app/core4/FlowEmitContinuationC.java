/*
 * Resumption state for a suspended PreferenceMapper.emit call: result stores the value delivered
 * on resume, and label stores the step the call had reached.
 */
package app.core4;

import app.prefs.PreferenceMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationC extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceMapper collector;

    public FlowEmitContinuationC(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Marks the continuation as resumed and re-enters emit
        this.result = obj;
        // The low bits still hold the step after this OR, since only the sign bit changes; for
        // example label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
