/*
 * Works as a callback that opens a sheet for one song through a DialogState. It builds a
 * SheetContentLambda from the item, the navigation controller and that same DialogState, wraps it
 * and calls show. Mode 0 builds content variant 1, and any other mode builds variant 7 with a
 * different wrapper constant.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.DialogState;
import com.obdenix.innertube.models.SongItem;

public final class OpenScreenAction implements Function0 {
   public final DialogState launcher;
   public final SongItem item;
   public final androidx.navigation.NavHostController settings;
   public final int mode;

   public OpenScreenAction(DialogState launcher, SongItem item, androidx.navigation.NavHostController settings, int mode) {
      this.mode = mode;
      this.launcher = launcher;
      this.item = item;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState launcher = this.launcher;
            // The DialogState goes into the content as well as receiving the show call below.
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, launcher, 1);
            this.launcher.show(new j1.g_2(sheetContent, true, -12927339));
            return Unit.INSTANCE;
         }
         // Any mode other than 0, such as 1 or -1, takes this branch.
         default: {
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState launcher = this.launcher;
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, launcher, 7);
            this.launcher.show(new j1.g_2(sheetContent, true, -1441626905));
            return Unit.INSTANCE;
         }
      }
   }
}
