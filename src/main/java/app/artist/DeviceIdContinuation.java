/*
 * Saves the state of DeviceIdGenerator.generateAndStoreDeviceId while it is suspended: one string
 * local in L$0, the resume point in label and the latest value in result.
 */
package app.artist;

import com.talvito.ellavan.utils.DeviceIdGenerator;

// Continuation state for DeviceIdGenerator.generateAndStoreDeviceId.
public final class DeviceIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public int label;
    public final DeviceIdGenerator owner;
    public Object result;

    public DeviceIdContinuation(DeviceIdGenerator deviceIdGenerator, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = deviceIdGenerator;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so the resume point in the lower bits of label is kept when
        // the owner is called again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.generateAndStoreDeviceId(this);
    }
}
