/*
 * Holds the resume state for a suspended PreferenceEnumReader.emit call: on resumption it records
 * the result, flags the resume in labelBits and calls emit again, passing itself as the
 * continuation.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
   public Object result;
   public int labelBits;
   /**
    * Fixed at construction, so every resumption of this object goes back to the same reader.
    */
   public final PreferenceEnumReader collector;

   public CollectContinuation2(PreferenceEnumReader collector, Continuation $completion) {
      super($completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call
      this.labelBits |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
