/*
 * Saves the suspended state of PreferenceEnumMapper.emit. invokeSuspend stores the resumed result,
 * marks the continuation as resumed and calls emit again with this object, so that emit can
 * continue from label.
 */
package app.actions;

import app.settings.PreferenceEnumMapper;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PreferenceEnumMapper this$0;
    public int label;
    public Object result;

    public EmitContinuation(PreferenceEnumMapper preferenceEnumMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceEnumMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
