/*
 * Resumption state for a suspending emit call on a PreferencesFlowOperator: when the coroutine
 * resumes, invokeSuspend records the outcome and calls emit again with a null value and this
 * object, returning whatever emit returns.
 */
package app.database.migration;

import app.core4.PreferencesFlowOperator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelCollectContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final PreferencesFlowOperator emitter;

    public ChannelCollectContinuation(PreferencesFlowOperator operator, Continuation completion) {
        super(completion);
        this.emitter = operator;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Flags this continuation as resumed before re-entering emit.
        this.label |= 0x80000000;

        return emitter.emit(null, this);
    }
}
