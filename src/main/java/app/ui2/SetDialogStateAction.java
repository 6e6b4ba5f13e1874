/*
 * Works as a no-argument callback that picks a ContentMode from two flags and stores it in a
 * Compose MutableState, with mode choosing between two mappings.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.onboarding.ContentMode;

public final class SetDialogStateAction implements Function0 {
   public final int mode;
   public final MutableState stateHolder;
   public final boolean first;
   public final boolean second;

   public SetDialogStateAction(boolean first, boolean second, MutableState stateHolder, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke() {
      ContentMode contentMode;
      switch (this.mode) {
         case 0:
            // Mode 0: both flags true gives Permissions, only first true gives ContentFilters,
            // anything else gives Density.
            contentMode = this.first && this.second
               ? ContentMode.Permissions
               : (this.first ? ContentMode.ContentFilters : ContentMode.Density);
            this.stateHolder.setValue(contentMode);
            break;
         default:
            // Any other mode: second false gives ContentFilters, second true with first false
            // gives Density, both true gives Welcome.
            contentMode = !this.second
               ? ContentMode.ContentFilters
               : (!this.first ? ContentMode.Density : ContentMode.Welcome);
            this.stateHolder.setValue(contentMode);
      }

      return Unit.INSTANCE;
   }
}
