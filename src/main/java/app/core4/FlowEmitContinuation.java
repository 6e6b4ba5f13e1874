/*
 * Resumption state for a suspended PreferenceMapper.emit call: result holds the value the call
 * resumes with, and label holds the step it reached.
 */
package app.core4;

import app.prefs.PreferenceMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceMapper collector;

    public FlowEmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Marks the continuation as resumed and re-enters emit
        this.result = obj;
        // Only the sign bit is set, so the step number in the low bits is kept; for example label
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
