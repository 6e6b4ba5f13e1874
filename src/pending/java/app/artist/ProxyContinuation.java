/*
 * Carries only the resume value and flags; each resume stores the value in result, sets the sign
 * bit of suspendFlags and calls p_2.H with five nulls and this object.
 */
package app.artist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProxyContinuation extends ContinuationImpl {
  public ProxyContinuation(Continuation completion) {
    super(completion);
  }

  public Object result;
  public int suspendFlags;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= -2147483648;
    return io.ktor.network.sockets.p_2.H(null, null, null, null, null, this);
  }
}
