/*
 * Holds the suspension state for PlaylistResources.readBody, keeping the Buffer2 channel between
 * steps.
 */
package app.net.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import xi.Buffer2;

public final class ReadBodyContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public Buffer2 channel;
   public final PlaylistResources owner;

   public ReadBodyContinuation(PlaylistResources owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // On resume the outcome is kept, the sign bit of state is set, and owner.readBody runs again
      // with this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.owner.readBody(this);
   }
}
