/*
 * Holds the suspension state for FloatMath.sendBytes, keeping the socket between suspensions.
 */
package app.net.io;

import java.io.IOException;

import app.prefs.FloatMath;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocketSendContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public io.ktor.network.sockets.h_2 socket;

   public SocketSendContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // On resume the outcome is saved, state gets its sign bit, and sendBytes is called again
      // with three nulls and this.
      this.state |= Integer.MIN_VALUE;
      return FloatMath.sendBytes(null, null, null, this);
   }
}
