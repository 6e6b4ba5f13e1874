/*
 * Resume state for a suspended DeviceIdFlowMapper.emit: result holds the resumed value and label
 * the saved step.
 */
package app.artist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceIdFlowMapper owner;

    public EmitContinuationF(DeviceIdFlowMapper deviceIdFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = deviceIdFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label gets its sign bit before emit is re-entered with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
