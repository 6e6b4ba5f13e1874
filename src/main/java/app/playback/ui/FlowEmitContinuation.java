/*
 * Continuation that resumes a suspended PreferenceEnumMapper emit: invokeSuspend records the
 * outcome, sets the sign bit of label and re-enters emit, passing null as the value and this
 * object as the state.
 */
package app.playback.ui;

import app.settings.PreferenceEnumMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final PreferenceEnumMapper collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(PreferenceEnumMapper mapper, Continuation continuation) {
        super(continuation);
        this.collector = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
