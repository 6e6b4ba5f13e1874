/*
 * Function2 callback that re-calls one of two composables with a captured label, modifier and
 * action when Compose passes it a Composer. The constructor that takes a String first sets mode 1,
 * which calls DetailComponents.TextAction. The constructor that takes an int first sets mode 0,
 * which calls DetailComponents.ActionItem.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRunner implements Function2 {
    /**
     * Fixed by the constructor: 0 selects ActionItem, and any other value selects TextAction.
     */
    public final int mode;
    public final Modifier modifier;
    public final Function0 action;
    public final String text;
    public final int value;
    public final int defaults;

    public ContentRunner(String text, Modifier modifier, Function0 action, int value, int defaults) {
        this.mode = 1;
        this.text = text;
        this.modifier = modifier;
        this.action = action;
        this.value = value;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // In mode 0, value is passed as an argument to ActionItem, and the changed flags
                // come from the fixed value 1.
                DetailComponents.ActionItem(this.value, this.text, this.action, this.modifier, (Composer) obj, changed, this.defaults);
                break;
            default:
                // In mode 1, value holds the caller's changed bits instead. They are ORed with 1,
                // so 4 becomes 5 before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                DetailComponents.TextAction(this.text, this.modifier, this.action, (Composer) obj, changedFlags, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    public ContentRunner(int value, String text, Function0 action, Modifier modifier, int changed, int defaults) {
        this.mode = 0;
        this.value = value;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.defaults = defaults;
    }
}
