/*
 * Holds the suspended state of CastSessionManager2.connectAndNotify, with the session and device
 * info kept across a suspension; invokeSuspend records the resumed result and re-enters that
 * method with this frame.
 */
package app.cast;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.dalratia.sender_sdk.DeviceInfo;

public final class DeviceConnectContinuation extends ContinuationImpl {
  public CastSessionManager session;
  public DeviceInfo deviceInfo;
  public int label;
  public Object result;
  public final CastSessionManager2 this$0;

  public DeviceConnectContinuation(CastSessionManager2 manager, ContinuationImpl completion) {
    super(completion);
    this.this$0 = manager;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Flags label with its sign bit so the re-entered method can tell a resumption from a first
    // call.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.connectAndNotify(null, null, this);
  }
}
