/*
 * Composes one clickable row for three library screens, chosen by kind, pairing a primary action
 * with a secondary one and a content lambda. The primary action is a StateToggleAction whose kind
 * is 0, 1 or 2 to match, and 2 for any other value. The secondary action is
 * DismissIfUnselectedAction kind 0 for kind 0, ToggleOrDismissAction for kind 1, and
 * DismissIfUnselectedAction kind 4 otherwise. Both actions are cached in the composer, so
 * recompositions reuse them until their keys change.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.settings.LibraryControls;
import lambdas.ComposableLambdas;
import androidx.navigation.NavController;
import kotlin.Unit;
import app.ui.DetailComponents;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final MutableState expanded;
    public final MutableState query;
    public final NavController controller;
    public final MutableState selected;

    /**
     * selected comes before controller. Both states are MutableState, so callers must keep this
     * order: a swap with expanded or query would still compile.
     */
    public ScreenContent(int i, MutableState expanded, MutableState query, MutableState selected, NavController controller) {
        this.kind = i;
        this.expanded = expanded;
        this.query = query;
        this.controller = controller;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of intValue are 2, the caller reports unchanged inputs and
                // the body may be skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MutableState<Boolean> expanded = this.expanded;
                    // The remembered click action is rebuilt whenever expanded, query or
                    // controller changes. Otherwise the cached instance from composer.rememberedValue() is
                    // reused.
                    boolean changed = composer.changed(expanded) | composer.changed(this.query);
                    NavController controller = this.controller;
                    boolean changed2 = changed | composer.changedInstance(controller);
                    // Each rememberedValue call reads the next slot in this group. The two cached
                    // actions must stay in this order and unconditional, or each block would
                    // receive the other's cached object.
                    Object value = composer.rememberedValue();
                    MutableState<Boolean> selected = this.selected;
                    if (changed2 || value == androidx.compose.runtime.p_2.a) {
                        value = new StateToggleAction(0, this.expanded, this.query, selected, controller);
                        composer.updateRememberedValue(value);
                    }
                    Function0 onClick = (Function0) value;
                    // The secondary action captures controller, expanded and selected, but is
                    // rebuilt only when expanded or controller changes.
                    boolean changed3 = composer.changed(expanded) | composer.changedInstance(controller);
                    Object obj3 = composer.rememberedValue();
                    if (changed3 || obj3 == androidx.compose.runtime.p_2.a) {
                        // DismissIfUnselectedAction kind 0 reads expanded and selected through
                        // LibraryListScreenKt before navigating home.
                        obj3 = new DismissIfUnselectedAction(controller, expanded, selected, 0);
                        composer.updateRememberedValue(obj3);
                    }
                    DetailComponents.combinedClickableItem(onClick, (Function0) obj3, null, false, null, null, ComposableLambdas.rememberLambda(-1957138086, new LibraryControls(selected, 15), composer), composer, 1572864, 60);
                } else {
                    // Taken when Compose allows skipping, so the row from the previous composition
                    // stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    MutableState state = this.expanded;
                    boolean changed4 = composer2.changed(state) | composer2.changed(this.query);
                    NavController controller2 = this.controller;
                    boolean changed5 = changed4 | composer2.changedInstance(controller2);
                    Object value2 = composer2.rememberedValue();
                    MutableState<Boolean> selected2 = this.selected;
                    if (changed5 || value2 == androidx.compose.runtime.p_2.a) {
                        // Same caching keys as kind 0; StateToggleAction kind 1 checks selected
                        // through SelectionScreenKt.
                        value2 = new StateToggleAction(1, this.expanded, this.query, selected2, controller2);
                        composer2.updateRememberedValue(value2);
                    }
                    Function0 b = (Function0) value2;
                    boolean changed6 = composer2.changed(state) | composer2.changedInstance(controller2);
                    Object obj4 = composer2.rememberedValue();
                    if (changed6 || obj4 == androidx.compose.runtime.p_2.a) {
                        // Kind 1 uses ToggleOrDismissAction built from the controller, the
                        // expanded state and 2; selected is not passed to it.
                        obj4 = new ToggleOrDismissAction(controller2, state, 2);
                        composer2.updateRememberedValue(obj4);
                    }
                    DetailComponents.combinedClickableItem(b, (Function0) obj4, null, false, null, null, ComposableLambdas.rememberLambda(-51604703, new LibraryControls(selected2, 25), composer2), composer2, 1572864, 60);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    MutableState expanded2 = this.expanded;
                    boolean changed7 = composer3.changed(expanded2) | composer3.changed(this.query);
                    NavController controller3 = this.controller;
                    boolean changed8 = changed7 | composer3.changedInstance(controller3);
                    Object value3 = composer3.rememberedValue();
                    MutableState<Boolean> expanded3 = this.selected;
                    if (changed8 || value3 == androidx.compose.runtime.p_2.a) {
                        // Passes 2 regardless of this.kind, so any kind other than 0 or 1, for
                        // example 7, behaves like kind 2.
                        value3 = new StateToggleAction(2, this.expanded, this.query, expanded3, controller3);
                        composer3.updateRememberedValue(value3);
                    }
                    Function0 onClick2 = (Function0) value3;
                    boolean changed9 = composer3.changed(expanded2) | composer3.changedInstance(controller3);
                    Object obj5 = composer3.rememberedValue();
                    if (changed9 || obj5 == androidx.compose.runtime.p_2.a) {
                        // DismissIfUnselectedAction kind 4 reads its flags through
                        // PlaylistScreenKt2, the helper StateToggleAction kind 2 also uses for
                        // selected.
                        obj5 = new DismissIfUnselectedAction(controller3, expanded2, expanded3, 4);
                        composer3.updateRememberedValue(obj5);
                    }
                    DetailComponents.combinedClickableItem(onClick2, (Function0) obj5, null, false, null, null, ComposableLambdas.rememberLambda(1232345615, new LibraryControls(expanded3, 27), composer3), composer3, 1572864, 60);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
