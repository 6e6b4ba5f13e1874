/*
 * A zero-argument callback that flips an item's selection. Invoking it calls
 * LanguageSettingsKt.updateSelection with the captured state, item and dispatcher and the negation
 * of selected.
 */
package app.settings;

import app.input.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final ChannelItem item;
    /**
     * Fixed at construction, so every invoke sends the same opposite value.
     */
    public final boolean selected;
    public final LambdaDispatcher dispatcher;
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction(androidx.compose.runtime.MutableState state, ChannelItem item, LambdaDispatcher dispatcher, boolean selected) {
        this.item = item;
        this.selected = selected;
        this.dispatcher = dispatcher;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        LanguageSettingsKt.updateSelection(this.state, this.item, this.dispatcher, !this.selected);
        return Unit.INSTANCE;
    }
}
