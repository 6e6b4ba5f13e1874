/*
 * Handles one press of a back-style action for three screens. Each invoke takes exactly one path,
 * in priority order: clear expanded, clear selected, or pop the controller's back stack. Kind
 * chooses only the helper that decides whether selected counts as set: LibraryListScreenKt for 0,
 * SelectionScreenKt for 1 and PlaylistScreenKt2 for any other value. ScreenContent builds it with
 * its own kind and caches it in the composer.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.input.TextInputValue;
import androidx.navigation.NavController;
import kotlin.Unit;
import app.library2.PlaylistScreenKt2;
import app.library2.SelectionScreenKt;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState expanded;
    /**
     * Written only when expanded is cleared, and never read here.
     */
    public final MutableState dialogState;
    public final MutableState selected;
    public final NavController controller;

    public StateToggleAction(int i, MutableState expanded, MutableState dialogState, MutableState selected, NavController controller) {
        this.kind = i;
        this.controller = controller;
        this.expanded = expanded;
        this.dialogState = dialogState;
        this.selected = selected;
    }

    // Closes the search first (clearing its text), then the selection, otherwise navigates back.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState<Boolean> expanded = this.expanded;
                // expanded is read directly, while selected goes through a screen helper. With
                // both true, one invoke clears only expanded, and a second invoke clears selected.
                if (expanded.getValue().booleanValue()) {
                    expanded.setValue(Boolean.FALSE);
                    // Replaced with TextInputValue(null, 0L, 7) only on this path; clearing
                    // selected or popping leaves it as it was.
                    this.dialogState.setValue(new TextInputValue(null, 0L, 7));
                } else {
                    MutableState<Boolean> selected = this.selected;
                    if (LibraryListScreenKt.isSelectionActive(selected)) {
                        selected.setValue(Boolean.FALSE);
                    } else {
                        // Reached only when both flags read false; popBackStack's boolean result
                        // is not used.
                        this.controller.popBackStack();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                MutableState query = this.expanded;
                if (((Boolean) query.getValue()).booleanValue()) {
                    query.setValue(Boolean.FALSE);
                    this.dialogState.setValue(new TextInputValue(null, 0L, 7));
                } else {
                    MutableState<Boolean> selected2 = this.selected;
                    // Only the helper differs from kind 0; the order of checks and the writes are
                    // the same.
                    if (SelectionScreenKt.isSelectionActive(selected2)) {
                        selected2.setValue(Boolean.FALSE);
                    } else {
                        this.controller.popBackStack();
                    }
                }
                return Unit.INSTANCE;
            default:
                MutableState expanded2 = this.expanded;
                if (((Boolean) expanded2.getValue()).booleanValue()) {
                    expanded2.setValue(Boolean.FALSE);
                    this.dialogState.setValue(new TextInputValue(null, 0L, 7));
                } else {
                    MutableState<Boolean> selected = this.selected;
                    // Any kind other than 0 or 1 lands here; ScreenContent passes 2 for its own
                    // default case.
                    if (PlaylistScreenKt2.isConfirmShown(selected)) {
                        selected.setValue(Boolean.FALSE);
                    } else {
                        this.controller.popBackStack();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
