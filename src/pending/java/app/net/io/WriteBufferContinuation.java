/*
 * Holds the suspension state for ChannelOwner.writeBufferInternal, keeping the ByteBuffer, pool
 * encoder, offset, length and channel across suspensions.
 */
package app.net.io;

import java.nio.ByteBuffer;

import app.pool.Pool;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteBufferContinuation extends ContinuationImpl {
   public int state;
   public ByteBuffer buffer;
   public Pool encoder;
   public int offset;
   public int length;
   public Object result;
   public io.ktor.utils.io.t_2 channel;
   public Object value;
   public final ChannelOwner owner;

   public WriteBufferContinuation(ChannelOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // Unlike the sibling continuations, this stores the resumed outcome in value and leaves
      // result as it was. It then sets the sign bit and re-enters writeBufferInternal.
      this.value = outcome;
      this.state |= Integer.MIN_VALUE;
      return ChannelOwner.writeBufferInternal(this.owner, null, this);
   }
}
