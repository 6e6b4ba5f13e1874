/*
 * Holds the suspended state of the mapper's emit call; on resume it stores the result and
 * re-enters emit with itself as the continuation.
 */
package app.ui2;

import app.prefs.PreferenceMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitterContinuation extends ContinuationImpl {
    public final PreferenceMapper mapper;
    public Object value;
    public int label;

    public EmitterContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the top bit marks the label so emit can tell this resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
