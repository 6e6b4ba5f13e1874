/*
 * Saved frame for PreferenceMapper.emit, which re-enters emit with itself after recording how the
 * coroutine was resumed.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationY4 extends ContinuationImpl {
    public int label;
    public final PreferenceMapper this$0;
    public Object result;

    public EmitContinuationY4(PreferenceMapper preferenceMapper, Continuation completion) {
        super(completion);
        this.this$0 = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the step count intact and only adds the resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
