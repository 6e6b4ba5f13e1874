/*
 * Holds the suspension state for AlbumMapper.readLineChunk, so the channel, a DismissAction
 * decoder and a buffer survive each suspension.
 */
package app.net.io;

import app.prefs.AlbumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelReadLineContinuation extends ContinuationImpl {
   public int state;
   public DismissAction decoder;
   public Object result;
   public Object buffer;
   public io.ktor.utils.io.t_2 channel;

   public ChannelReadLineContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Resuming stores the outcome, sets the sign bit of state and calls readLineChunk again with
      // null and this continuation.
      this.state |= Integer.MIN_VALUE;
      return AlbumMapper.readLineChunk(null, this);
   }
}
