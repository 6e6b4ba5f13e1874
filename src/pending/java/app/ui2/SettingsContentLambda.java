package app.ui2;

import ai.Function2;
import androidx.compose.runtime.Composer;
import app.ui.library.DownloadState;
import java.util.List;
import lh.Unit;

/**
 * Composable content lambda that forwards its captured arguments to ScreenSectionsKt.ItemList.
 * Both variant branches make the same call, so variant does not change what is drawn.
 */
public final class SettingsContentLambda implements Function2 {
   public final DownloadState modifier;
   public final boolean expanded;
   public final Function2 content;
   public final int flagsB;
   public final boolean enabled;
   public final int flagsA;
   public final boolean selected;
   public final androidx.navigation.NavHostController settings;
   public final int variant;
   public final int index;
   public final boolean compact;
   public final List items;
   public final boolean visible;

   /**
    * Parameters arrive in the order invoke passes them on to ItemList, with flagsA, flagsB and
    * variant last.
    */
   public SettingsContentLambda(List items, androidx.navigation.NavHostController settings, boolean compact, boolean expanded, boolean selected, Function2 content, DownloadState modifier, int index, boolean enabled, boolean visible, int flagsA, int flagsB, int variant) {
      this.variant = variant;
      this.items = items;
      this.settings = settings;
      this.compact = compact;
      this.expanded = expanded;
      this.selected = selected;
      this.content = content;
      this.modifier = modifier;
      this.index = index;
      this.enabled = enabled;
      this.visible = visible;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            // changedArg must be an Integer or the cast throws ClassCastException. Its value is
            // read and dropped; only flagsA feeds the changed flags.
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            ScreenSectionsKt.ItemList(
               this.items,
               this.settings,
               this.compact,
               this.expanded,
               this.selected,
               this.content,
               this.modifier,
               this.index,
               this.enabled,
               this.visible,
               composer,
               androidx.compose.runtime.v_2.U(this.flagsA | 1),
               this.flagsB
            );
            break;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            ScreenSectionsKt.ItemList(
               this.items,
               this.settings,
               this.compact,
               this.expanded,
               this.selected,
               this.content,
               this.modifier,
               this.index,
               this.enabled,
               this.visible,
               composer,
               androidx.compose.runtime.v_2.U(this.flagsA | 1),
               this.flagsB
            );
            break;
         }
      }

      // Returns Unit whichever branch ran.
      return Unit.INSTANCE;
   }
}
