/*
 * Holds the suspension state for EntityInsertionAdapter.connectAndNegotiate. The channel, reader,
 * socket and any caught failure are kept while the connection work is suspended.
 */
package app.net.io;

import app.prefs.EntityInsertionAdapter;
import kotlin.coroutines.Continuation;
import ph.Reader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocketConnectContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public PlaylistResources channel;
   public Reader reader;
   public io.ktor.network.sockets.k socket;
   public Throwable failure;

   public SocketConnectContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Resuming saves the outcome, sets the sign bit of state and re-enters connectAndNegotiate
      // with five null arguments and this continuation.
      this.state |= Integer.MIN_VALUE;
      return EntityInsertionAdapter.connectAndNegotiate(null, null, null, null, null, this);
   }
}
