/*
 * Holds the suspension state for Helpers.writeTlsRecord, keeping the OutputHolder writer, a count
 * and the channel.
 */
package app.net.io;

import app.prefs.Helpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteChannelContinuation extends ContinuationImpl {
   public int state;
   public OutputHolder writer;
   public Object result;
   public int count;
   public io.ktor.utils.io.m0_2 channel;

   public WriteChannelContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Resuming saves the outcome, sets the sign bit of state and calls writeTlsRecord again with
      // two nulls and this.
      this.state |= Integer.MIN_VALUE;
      return Helpers.writeTlsRecord(null, null, this);
   }
}
