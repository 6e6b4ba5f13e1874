/*
 * Continuation that resumes PreferenceEnumMapper.emit: it records the resumed value and calls emit
 * again, passing itself.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public final PreferenceEnumMapper collector;
    public int result;
    public Object typeParameterBounds;

    public EmitContinuation6(PreferenceEnumMapper preferenceEnumMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceEnumMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.typeParameterBounds = obj;
        // The sign bit of result is set before re-entry, and emit receives null as its value along
        // with this continuation.
        this.result |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
