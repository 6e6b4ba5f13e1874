/*
 * Holds the suspended state of CastDeviceResolver.resolveDeviceAddresses, keeping deviceInfo and
 * step across a suspension; invokeSuspend stores the resumed result and re-enters the method with
 * this frame.
 */
package app.cast;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.dalratia.sender_sdk.DeviceInfo;

public final class DeviceInfoContinuation extends ContinuationImpl {
  public DeviceInfo deviceInfo;
  public int label;
  public int step;
  public Object result;
  public final CastDeviceResolver this$0;

  public DeviceInfoContinuation(CastDeviceResolver resolver, ContinuationImpl completion) {
    super(completion);
    this.this$0 = resolver;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks this frame as being resumed.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.resolveDeviceAddresses(null, this);
  }
}
