/*
 * Holds the suspended state of a PreferenceEnumReader.emit call and re-enters emit when the
 * coroutine resumes.
 */
package app.library2;

import app.ui2.PreferenceEnumReader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceEnumReader emitter;

    public EmitContinuation(PreferenceEnumReader emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    /**
     * Saves the resumed value in result and sets the sign bit of label, then calls emit again with
     * null and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
