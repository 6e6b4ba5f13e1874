/*
 * Saved resume state for a suspended PreferenceFlowMapper.emit call. Resuming stores the incoming
 * result and calls emit again with this object.
 */
package app.util;

import app.search.PreferenceFlowMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class NonBlankStringContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper flow;

    public NonBlankStringContinuation(PreferenceFlowMapper flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so emit can tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
