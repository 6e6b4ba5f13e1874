/*
 * Holds the suspension state for PlaylistResources.handleSignature, keeping a count, a
 * FilterCallback request and an owner across suspensions.
 */
package app.net.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignatureContinuation extends ContinuationImpl {
   public int state;
   public int count;
   public Object result;
   /**
    * The constructor does not set this field; the method run on resume is called on owner2, not on
    * this one.
    */
   public PlaylistResources owner;
   public FilterCallback request;
   public final PlaylistResources owner2;

   public SignatureContinuation(PlaylistResources owner, ContinuationImpl completion) {
      super(completion);
      this.owner2 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.state |= Integer.MIN_VALUE;
      return this.owner2.handleSignature(this);
   }
}
