/*
 * Works as a callback that first calls e2.A_2Kt.a with the haptic feedback object and 0, then
 * shows a sheet for one song on the DialogState. The sheet content is a SheetContentLambda built
 * from the item, the navigation controller and that same DialogState. Mode picks both the content
 * variant and the wrapper constant: modes 0 to 3 map to variants 0, 3, 4 and 5, and every other
 * mode maps to variant 6.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.DialogState;
import com.obdenix.innertube.models.SongItem;

public final class ShowDialogAction implements Function0 {
   public final androidx.compose.ui.hapticfeedback.HapticFeedback launcher;
   public final SongItem item;
   public final androidx.navigation.NavHostController settings;
   public final int mode;
   public final DialogState scope;

   public ShowDialogAction(androidx.compose.ui.hapticfeedback.HapticFeedback launcher, DialogState scope, SongItem item, androidx.navigation.NavHostController settings, int mode) {
      this.mode = mode;
      this.launcher = launcher;
      this.scope = scope;
      this.item = item;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            // This call comes first in every branch, so it runs before the sheet content is built
            // or shown.
            e2.A_2Kt.a(this.launcher, 0);
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState scope = this.scope;
            // Mode 0 gives variant 0; this class never produces variants 1, 2 or 7, which
            // OpenScreenAction uses instead.
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, scope, 0);
            this.scope.show(new j1.g_2(sheetContent, true, 738243506));
            return Unit.INSTANCE;
         }
         case 1: {
            e2.A_2Kt.a(this.launcher, 0);
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState scope = this.scope;
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, scope, 3);
            this.scope.show(new j1.g_2(sheetContent, true, -1282572397));
            return Unit.INSTANCE;
         }
         case 2: {
            e2.A_2Kt.a(this.launcher, 0);
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState scope = this.scope;
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, scope, 4);
            this.scope.show(new j1.g_2(sheetContent, true, -1409804362));
            return Unit.INSTANCE;
         }
         case 3: {
            e2.A_2Kt.a(this.launcher, 0);
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState scope = this.scope;
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, scope, 5);
            this.scope.show(new j1.g_2(sheetContent, true, 1908406519));
            return Unit.INSTANCE;
         }
         // A mode outside 0 to 3, such as 4 or -1, gets variant 6.
         default: {
            e2.A_2Kt.a(this.launcher, 0);
            androidx.navigation.NavHostController settings = this.settings;
            SongItem item = this.item;
            DialogState scope = this.scope;
            SheetContentLambda sheetContent = new SheetContentLambda(item, settings, scope, 6);
            this.scope.show(new j1.g_2(sheetContent, true, -1266092438));
            return Unit.INSTANCE;
         }
      }
   }
}
