package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Written from its calls in SortMenuLambda (the sort headers): kind 0 opens the header's dropdown (the
 * remembered expanded state set true, the label's click), kind 1 closes it (set false, the menu's dismiss).
 */
public final class MenuExpandAction implements Function0 {
    public final MutableState expanded;
    public final int kind;

    public MenuExpandAction(MutableState expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(this.kind == 0);
        return Unit.INSTANCE;
    }
}
