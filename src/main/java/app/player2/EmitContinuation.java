/*
 * Carries the resume result and step label for a suspended PreferenceEnumMapper.emit call between
 * resumptions.
 */
package app.player2;

import app.settings.PreferenceEnumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final PreferenceEnumMapper collector;
    public Object result;
    public int label;

    public EmitContinuation(
            PreferenceEnumMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters emit with this
        // same object, which holds the result.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
