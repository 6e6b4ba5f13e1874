/*
 * Holds the suspended state of a PreferenceEnumMapper emit call. On resumption it saves the
 * outcome in result, sets the sign bit of label, and calls emit again with a null value and
 * itself.
 */
package app.playback.ui;

import app.settings.PreferenceEnumMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final PreferenceEnumMapper collector;
    public int label;
    public Object result;

    public FlowCollectContinuation(PreferenceEnumMapper preferenceflowmapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceflowmapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
