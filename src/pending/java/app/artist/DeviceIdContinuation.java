package app.artist;

import com.talvito.ellavan.utils.DeviceIdGenerator;

// Continuation state for DeviceIdGenerator.generateAndStoreDeviceId.
public final class DeviceIdContinuation extends rh.c_2 {
    public String L$0;
    public int label;
    public final DeviceIdGenerator owner;
    public Object result;

    public DeviceIdContinuation(DeviceIdGenerator deviceIdGenerator, ph.c_2 continuation) {
        super(continuation);
        this.owner = deviceIdGenerator;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes generateAndStoreDeviceId, whose pending string is kept in L$0 while it is
        // suspended.
        return this.owner.generateAndStoreDeviceId(this);
    }
}
