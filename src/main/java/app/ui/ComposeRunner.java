/*
 * Function2 callback that re-calls one of two composables with the captured value, text, modifier
 * and defaults when Compose passes it a Composer. The constructor that takes an int first sets
 * mode 1, which calls DetailComponents.Scaffold. The constructor that takes a String first sets
 * mode 0, which calls UiComponentsKt.CountLabel.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRunner implements Function2 {
    /**
     * Read only by invoke: 0 selects CountLabel, and any other value selects Scaffold.
     */
    public final int mode;
    public final int value;
    public final Modifier modifier;
    public final String text;
    public final int defaults;

    public ComposeRunner(int value, String text, Modifier modifier, int changed, int defaults) {
        this.mode = 1;
        this.value = value;
        this.text = text;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches derive changed flags from the fixed value 1. The second invoke
                // argument is not read.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UiComponentsKt.CountLabel(this.value, changedFlags, this.defaults, (Composer) obj, this.text, this.modifier);
                return Unit.INSTANCE;
            default:
                int scaffoldChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailComponents.Scaffold(this.value, scaffoldChangedFlags, this.defaults, (Composer) obj, this.text, this.modifier);
                return Unit.INSTANCE;
        }
    }

    public ComposeRunner(String text, Modifier modifier, int value, int changed, int defaults) {
        this.mode = 0;
        this.text = text;
        this.modifier = modifier;
        this.value = value;
        this.defaults = defaults;
    }
}
