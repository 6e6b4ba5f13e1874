/*
 * Holds the suspension state for ChannelOwner.readPacketInternal. It keeps the position, length,
 * remaining, offset and chunk counters, plus the decoder, packet and input channel, so the read
 * can continue where it stopped.
 */
package app.net.io;

import oi.FlowIterator;
import oi.FlowSource2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadPacketContinuation extends ContinuationImpl {
   public int state;
   public int chunk;
   public Object result;
   public long position;
   public FlowIterator decoder;
   public int length;
   public int remaining;
   public FlowSource2 packet;
   public int offset;
   public io.ktor.utils.io.m0_2 input;
   public final ChannelOwner owner;

   public ReadPacketContinuation(ChannelOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the sign bit of state, then calls the static readPacketInternal with owner, a null
      // argument and this.
      this.state |= Integer.MIN_VALUE;
      return ChannelOwner.readPacketInternal(this.owner, null, this);
   }
}
