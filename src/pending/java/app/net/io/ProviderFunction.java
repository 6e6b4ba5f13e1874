/*
 * Wraps one of two static computations on a PlaylistResources owner as a no-argument Kotlin
 * function, with the choice fixed at construction by selector.
 */
package app.net.io;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
   public final int selector;
   public final PlaylistResources owner;

   public ProviderFunction(PlaylistResources owner, int selector) {
      this.selector = selector;
      this.owner = owner;
   }

   /**
    * Selector 0 computes the primary value. Any other selector, not only 1, computes the
    * secondary.
    */
   @Override
   public final Object invoke() {
      // Nothing is cached here, so each invoke call runs the selected computation again.
      Object value;
      switch (this.selector) {
         case 0:
            value = PlaylistResources.computePrimary(this.owner);
            break;
         default:
            value = PlaylistResources.computeSecondary(this.owner);
      }

      return value;
   }
}
