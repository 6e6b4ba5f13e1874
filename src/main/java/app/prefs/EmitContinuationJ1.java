/*
 * Stores the owning PreferenceFlowMapper from app.search, the resumed result and the label of a
 * suspended PreferenceFlowMapper.emit call between suspension and resumption.
 */
package app.prefs;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationJ1 extends ContinuationImpl {
    public int label;
    public final PreferenceFlowMapper owner;
    public Object result;

    public EmitContinuationJ1(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the sign bit is set on label, its lower bits are kept, and emit is called with
        // null and this frame.
        return this.owner.emit(null, this);
    }
}
