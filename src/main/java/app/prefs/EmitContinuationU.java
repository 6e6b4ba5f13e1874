/*
 * Resume frame for PreferenceFlowMapper.emit: the outcome it is resumed with goes into result,
 * then emit runs again with this frame.
 */
package app.prefs;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationU extends ContinuationImpl {
    public int label;
    public final PreferenceFlowMapper this$0;
    public Object result;

    public EmitContinuationU(PreferenceFlowMapper preferenceFlowMapper, Continuation completion) {
        super(completion);
        this.this$0 = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label serves as both step counter and resume flag, and OR-ing in the top bit sets only
        // the flag.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
