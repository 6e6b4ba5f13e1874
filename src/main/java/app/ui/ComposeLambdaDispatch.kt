@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import b0.a
import b0.c

// Shared class for composable content lambdas: each one runs [content]
// unless the composer reports that the group can be skipped.
class ComposeLambdaDispatch(val content: j1.g_2, val index: Int) : (Any?, Any?, Any?) -> Unit {
   override operator fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
      when (this.index) {
         2 -> {
            val scope = receiver as b0.x_2
            val currentComposer = composer as androidx.compose.runtime.u_2
            var dirty = changed as Int
            // When the caller left the receiver's changed bits unset, the composer is asked
            // whether the scope differs: 4 marks it changed, 2 unchanged.
            if ((dirty and 6) == 0) {
               dirty = dirty or if (currentComposer.changed(scope)) 4 else 2
            }
            // The group is skipped only when the lowest bit is clear and the checked bits equal
            // 18, meaning nothing changed.
            if (currentComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
               // Only the receiver's two bits are passed on, masked by 0xe.
               this.content.invoke(scope, currentComposer, dirty and 0xe)
            } else {
               currentComposer.skipToGroupEnd()
            }
            return
         }

         // The remaining lambdas only check their receiver's type; the content does not use it.
         0, 1 -> receiver as b0.u_2
         5, 6, 9, 10, 11, 12, 17, 18, 19, 20, 25, 26, 27 -> receiver as androidx.compose.foundation.lazy.LazyItemScope
         else -> receiver as e0.k
      }

      val currentComposer = composer as androidx.compose.runtime.u_2
      val dirty = changed as Int
      // Here bits masked by 0x11 must equal 16 for a skip, since no receiver bits are tracked.
      if (currentComposer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
         // Lambdas 23, 25 and 28 pass no changed flags to their content.
         this.content.invoke(currentComposer, if (this.index == 23 || this.index == 25 || this.index == 28) 0 else 6)
      } else {
         currentComposer.skipToGroupEnd()
      }
   }
}
