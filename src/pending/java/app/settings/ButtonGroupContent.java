/*
 * Renders one of three preference entries, chosen by variant, each opening a different action
 * through the captured activity-result launcher. Each branch skips its group when the Composer
 * allows it; otherwise it takes a pair of composable lambdas from ButtonMapperScreensKt, remembers
 * a LauncherAction for the launcher, and passes that action as the entry's click handler to
 * DetailComponents.PreferenceEntry. Variant 0 builds LauncherAction with 1, variant 1 with 0, and
 * any other value with 2.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class ButtonGroupContent implements Function2 {
    // Selects which of the three preference rows is rendered.
    public final int variant;
    /**
     * Shared by all three branches and passed to each LauncherAction; a new launcher instance
     * makes the remembered action be rebuilt.
     */
    public final ManagedActivityResultLauncher this$0;

  /**
   * Any int is accepted: 0 and 1 pick their own rows and every other value, including negatives,
   * renders the third row.
   */
  public /* synthetic */ ButtonGroupContent(ManagedActivityResultLauncher hideControls, int i) {
    this.variant = i;
    this.this$0 = hideControls;
  }

    @Override
    public final Object invoke(Object obj, Object obj2) {
  switch (this.variant) {
            case 0:
                {
                    Composer h = (Composer) obj;
                    int i = (Integer) obj2;
                    if (h.shouldExecute((i & 3) != 2, i & 1)) {
                        ComposableLambda composableLambda2 = ButtonMapperScreensKt.lambda115;
                        ComposableLambda composableLambda3 = ButtonMapperScreensKt.lambda116;
                        ManagedActivityResultLauncher hideControls = this.this$0;
                        // changed must be called before rememberedValue, because both read
                        // consecutive slots of this group; swapping them would misread the stored
                        // values on recomposition.
                        boolean changed = h.changed(hideControls);
                        Object rememberedValue = h.rememberedValue();
                        // The action is rebuilt when the launcher differs from the one recorded
                        // last time or when the slot is still empty, so it never keeps a stale
                        // launcher.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            // Variant 0 maps to LauncherAction code 1, not 0; the codes do not
                            // follow variant order.
                            rememberedValue = new LauncherAction(hideControls, 1);
                            h.updateRememberedValue(rememberedValue);
                        }
                        // The remembered action is cast to Function0 and becomes the click
                        // handler; the fixed masks 24624 and 173 are the same in all three
                        // branches.
                        DetailComponents.PreferenceEntry(null, composableLambda2, null, composableLambda3, null, (Function0) rememberedValue, false, h, 24624, 173);
                    } else {
                        h.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer h2 = (Composer) obj;
                    int i2 = (Integer) obj2;
                    if (h2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                        ComposableLambda composableLambda4 = ButtonMapperScreensKt.lambda117;
                        ComposableLambda composableLambda5 = ButtonMapperScreensKt.lambda118;
                        ManagedActivityResultLauncher hideControls2 = this.this$0;
                        boolean changed2 = h2.changed(hideControls2);
                        Object rememberedValue2 = h2.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            // Variant 1 maps to code 0, with lambda117 and lambda118 for the row.
                            rememberedValue2 = new LauncherAction(hideControls2, 0);
                            h2.updateRememberedValue(rememberedValue2);
                        }
                        DetailComponents.PreferenceEntry(null, composableLambda4, null, composableLambda5, null, (Function0) rememberedValue2, false, h2, 24624, 173);
                    } else {
                        h2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer h3 = (Composer) obj;
                    int i3 = (Integer) obj2;
                    if (h3.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                        ComposableLambda composableLambda6 = ButtonMapperScreensKt.lambda119;
                        ComposableLambda composableLambda7 = ButtonMapperScreensKt.lambda120;
                        ManagedActivityResultLauncher hideControls3 = this.this$0;
                        boolean changed3 = h3.changed(hideControls3);
                        Object rememberedValue3 = h3.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            // Every remaining variant uses code 2 with lambda119 and lambda120, so
                            // any value outside 0 and 1 renders this same row.
                            rememberedValue3 = new LauncherAction(hideControls3, 2);
                            h3.updateRememberedValue(rememberedValue3);
                        }
                        DetailComponents.PreferenceEntry(null, composableLambda6, null, composableLambda7, null, (Function0) rememberedValue3, false, h3, 24624, 173);
                    } else {
                        h3.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
