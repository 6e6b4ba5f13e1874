/*
 * Function2 callback that re-calls a composable with a captured action and modifier when Compose
 * passes it a Composer. The mode passed by the caller picks the target. Modes 0 and 1 call
 * SetupPrompt with changed flags derived from 7. Modes 2 and 3 call LyricsSlider, and any other
 * value calls TextButton, both with flags derived from 1.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBinding implements Function2 {
    public final int mode;
    public final Function0 action;
    public final Modifier modifier;

    /**
     * The changed argument is not stored; invoke always uses fixed flag values.
     */
    public ActionBinding(Function0 action, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 run identical calls.
                SetupPromptHost.SetupPrompt(this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                SetupPromptHost.SetupPrompt(this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                // Modes 2 and 3 also run identical calls.
                LyricsSliderKt.LyricsSlider(this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                LyricsSliderKt.LyricsSlider(this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                DetailComponents.TextButton(this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
