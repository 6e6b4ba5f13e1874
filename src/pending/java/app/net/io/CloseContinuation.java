/*
 * Holds the suspension state for PlaylistResources.close, keeping the OutputHolder channel while
 * the close is suspended.
 */
package app.net.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public OutputHolder channel;
   public final PlaylistResources owner;

   public CloseContinuation(PlaylistResources owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // On resume the outcome is saved, state gains its sign bit, and close is called again on
      // owner with null arguments.
      this.state |= Integer.MIN_VALUE;
      return this.owner.close(null, null, this);
   }
}
