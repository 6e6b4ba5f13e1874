/*
 * Holds the suspension state for PlaylistResources.writeHeader and is bound to one owner.
 */
package app.net.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteHeaderContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final PlaylistResources owner;

   public WriteHeaderContinuation(PlaylistResources owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // On resume the outcome is saved, state gains its sign bit, and owner.writeHeader runs again
      // with this object.
      this.state |= Integer.MIN_VALUE;
      return this.owner.writeHeader(this);
   }
}
