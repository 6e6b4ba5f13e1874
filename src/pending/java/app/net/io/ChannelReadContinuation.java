/*
 * Holds the suspension state for AlbumMapper.readChunk, keeping the channel, a count and the
 * resumed outcome between steps.
 */
package app.net.io;

import java.io.EOFException;

import app.prefs.AlbumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelReadContinuation extends ContinuationImpl {
   public int state;
   public int count;
   public Object result;
   public io.ktor.utils.io.t_2 channel;

   public ChannelReadContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the sign bit on top of the existing state, then re-enters readChunk with a null first
      // argument and this object.
      this.state |= Integer.MIN_VALUE;
      return AlbumMapper.readChunk(null, this);
   }
}
