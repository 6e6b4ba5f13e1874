/*
 * Continuation frame for PreferenceEnumMapper.emit. On resumption it stores the value in result,
 * sets the sign bit of label, calls emit again with null and this frame, and returns emit's result
 * unchanged.
 */
package app.settings;

public final class EmitContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PreferenceEnumMapper collector;
    public int label;
    public Object result;

    public EmitContinuation5(PreferenceEnumMapper preferenceEnumMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = preferenceEnumMapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
