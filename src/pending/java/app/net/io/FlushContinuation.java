/*
 * Holds the suspension state for PlaylistResources.flush and is tied to one owner.
 */
package app.net.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final PlaylistResources owner;

   public FlushContinuation(PlaylistResources owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Resuming saves the outcome, sets the sign bit of state and re-enters owner.flush with this
      // object as its only argument.
      this.state |= Integer.MIN_VALUE;
      return this.owner.flush(this);
   }
}
