/*
 * Resume state for a suspended DeviceIdGenerator.regenerateDeviceId call: result takes the value
 * it is resumed with and label keeps the saved step.
 */
package app.artist;

import com.talvito.ellavan.utils.DeviceIdGenerator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegenerateDeviceIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceIdGenerator generator;

    public RegenerateDeviceIdContinuation(DeviceIdGenerator deviceIdGenerator, Continuation continuation) {
        super(continuation);
        this.generator = deviceIdGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label's sign bit is set, leaving its low bits as they are, before regenerateDeviceId is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.generator.regenerateDeviceId(this);
    }
}
