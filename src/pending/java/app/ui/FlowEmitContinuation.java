/*
 * Continuation for PreferenceEnumMapper.emit: on each resume it stores the result in value, marks
 * label and calls flow.emit(null, this) again, returning that call's result.
 */
package app.ui;

public final class FlowEmitContinuation extends internal.ContinuationImpl {

    public Object value;

    public int label;

    public final app.settings.PreferenceEnumMapper flow;

    public FlowEmitContinuation(app.settings.PreferenceEnumMapper preferenceEnumMapper,
                                suspension.Continuation continuation) {
        super(continuation);
        this.flow = preferenceEnumMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // ORing with 0x80000000 sets only bit 31 and keeps the lower bits of label.
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
