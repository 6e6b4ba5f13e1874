package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that keeps the label and last result for a suspended emit call on the given mapper,
 * so the call can resume later.
 */
public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceEnumMapper emitter;

    public EmitContinuation(PreferenceEnumMapper emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is fine because a resumed call takes its state from this
        // continuation.
        return this.emitter.emit(null, this);
    }
}
