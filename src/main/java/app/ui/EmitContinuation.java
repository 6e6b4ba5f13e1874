package app.ui;

/**
 * Continuation for the collector's suspending emit. It stores the resumed result and re-enters
 * emit with itself.
 */
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final app.settings.PreferenceEnumMapper collector;
    public int label;
    public Object result;

    public EmitContinuation(app.settings.PreferenceEnumMapper preferenceEnumMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = preferenceEnumMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit that it is being resumed and must not build a fresh
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
