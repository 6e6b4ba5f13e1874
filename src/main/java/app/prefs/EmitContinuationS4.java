/*
 * Resume frame for a suspended PreferenceMapper.emit, which it re-enters with itself when the
 * coroutine continues.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationS4 extends ContinuationImpl {
    public int label;
    public final PreferenceMapper this$0;
    public Object result;

    public EmitContinuationS4(PreferenceMapper preferenceMapper, Continuation completion) {
        super(completion);
        this.this$0 = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the step number in label's low bits while flagging this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
