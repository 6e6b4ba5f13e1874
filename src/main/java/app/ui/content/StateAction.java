/*
 * A no-argument callback whose effect is fixed by the kind chosen at construction. Almost every
 * kind writes a fixed Boolean into the held state and returns Unit. Some set the value directly,
 * while kinds 5, 12, 15, 18 and 20 route the write through an updateBoolean helper instead. Kind 3
 * is the exception: it reads the state and returns a value.
 */
package app.ui.content;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import settingsui.DialogToggles;
import app.settings.SettingsScreenKt2;
import settingsui.VisibilityToggles;

public final class StateAction implements Function0 {
    /**
     * Values 0 to 28 have their own case, and any other value, such as 29 or -1, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Holds a Boolean for every kind but 3, which needs a Function0 stored in it.
     */
    public final MutableState flagState;

    public StateAction(final MutableState flagState, final int kind) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 6, 14, 17, 24 and 25 set true directly; for example, new
                // StateAction(state, 6).invoke() leaves the state at true and returns Unit.
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 behave the same, as do all the other direct false writers, so
                // changing one case changes only the callers built with that number.
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 writes nothing. The state must hold a Function0, which is invoked, and
                // its result is returned cast to LazyLayoutItemProvider. Any other stored value throws
                // ClassCastException.
                return (LazyLayoutItemProvider) ((Function0) this.flagState.getValue()).invoke();
            }
            case 4: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                // Writes false through VisibilityToggles.updateBoolean rather than calling
                // setValue directly.
                VisibilityToggles.updateBoolean(this.flagState, false);
                return Unit.INSTANCE;
            }
            case 6: {
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                // Kinds 12 and 15 write false, and kind 18 writes true, through
                // DialogToggles.updateBoolean.
                DialogToggles.updateBoolean(this.flagState, false);
                return Unit.INSTANCE;
            }
            case 13: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14: {
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                DialogToggles.updateBoolean(this.flagState, false);
                return Unit.INSTANCE;
            }
            case 16: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                DialogToggles.updateBoolean(this.flagState, true);
                return Unit.INSTANCE;
            }
            case 19: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 20: {
                // Kind 20 alone writes through SettingsScreenKt2.updateBoolean, and it writes
                // true.
                SettingsScreenKt2.updateBoolean(this.flagState, true);
                return Unit.INSTANCE;
            }
            case 21: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                // Because the default writes false, an unknown kind behaves like the false-writing
                // kinds rather than failing.
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
