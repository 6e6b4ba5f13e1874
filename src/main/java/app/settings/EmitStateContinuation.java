package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the label and last result across suspension points for one emit call on the mapper it
 * wraps.
 */
public final class EmitStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceEnumMapper emitter;

    public EmitStateContinuation(PreferenceEnumMapper emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation, passing null as the value because resumption
        // reads its state from the saved fields.
        return this.emitter.emit(null, this);
    }
}
