package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for emit on the wrapped mapper, with label as the resume point and result as
 * the value resumed with.
 */
public final class EmitFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceEnumMapper emitter;

    public EmitFlowContinuation(PreferenceEnumMapper emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes emit through the same entry point and passes no value, because the saved label
        // selects where it continues.
        return this.emitter.emit(null, this);
    }
}
