/*
 * Resume state for PreferenceMapper.emit, holding its last result and label; invokeSuspend records
 * the value, marks the label and calls emit again with itself.
 */
package app.core4;

import app.prefs.PreferenceMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceMapper this$0;

    public EmitContinuation(PreferenceMapper owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, goes straight back to the caller.
        return this.this$0.emit(null, this);
    }
}
