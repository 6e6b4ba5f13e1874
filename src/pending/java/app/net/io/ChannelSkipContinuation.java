/*
 * Holds the suspension state for AlbumMapper.skipChunk and carries a Gradient reader across
 * suspensions.
 */
package app.net.io;

import java.io.EOFException;

import app.prefs.AlbumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSkipContinuation extends ContinuationImpl {
   public int state;
   public Gradient reader;
   public Object result;

   public ChannelSkipContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Resuming records the outcome, sets the top bit of state and re-enters skipChunk with a
      // null argument.
      this.state |= Integer.MIN_VALUE;
      return AlbumMapper.skipChunk(null, this);
   }
}
