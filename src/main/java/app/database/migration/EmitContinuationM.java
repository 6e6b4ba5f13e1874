/*
 * Continuation for a suspended PreferencesFlowOperator.emit call; invokeSuspend saves the resumed
 * value, flags state, then re-enters emit with this object.
 */
package app.database.migration;

import app.core4.PreferencesFlowOperator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationM extends ContinuationImpl {
    public Object result;
    /**
     * Public so emit, which receives this object, can read and update it.
     */
    public int state;
    public final PreferencesFlowOperator collector;

    public EmitContinuationM(PreferencesFlowOperator collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
