/*
 * Resume state for a suspended DeviceIdFlowMapper.emit: result takes the resumed value, label the
 * saved step.
 */
package app.artist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceIdFlowMapper owner;

    public EmitContinuationB(DeviceIdFlowMapper deviceIdFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = deviceIdFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entering emit with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
