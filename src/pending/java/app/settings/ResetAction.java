package app.settings;

import androidx.compose.runtime.d1_2;

import app.onboarding.OnboardingFiltersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes a dialog-like UI by clearing two state holders. What the second holder is reset to
 * depends on kind.
 */
public final class ResetAction implements Function0 {
    public final int kind;
    public final d1_2 isOpen;
    public final d1_2 selection;

    public ResetAction(d1_2 mutableState, d1_2 mutableState2, int kind) {
        this.kind = kind;
        this.isOpen = mutableState;
        this.selection = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 3 and 4 use helper setters, closing the open flag and resetting the
                // selection to 0. Kind 0 goes through the settings-screen helpers; kinds 3 and 4
                // go through the onboarding ones.
                SettingsScreenKt.updateBoolean(this.isOpen, false);
                SettingsScreenKt.updateInt(this.selection, 0);
                break;
            case 1:
                // Kind 1 reads rather than writes isOpen. It clears the second holder only when
                // isOpen is already false, and otherwise leaves both untouched.
                if (!(Boolean) this.isOpen.getValue()) {
                    this.selection.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                this.isOpen.setValue(Boolean.FALSE);
                // Kind 2, kind 5 and every higher kind close the dialog and reset the second
                // holder to a new, empty value object.
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
            case 3:
                OnboardingFiltersKt.updateBoolean(this.isOpen, false);
                OnboardingFiltersKt.updateInt(this.selection, 0);
                break;
            case 4:
                OnboardingFiltersKt.updateBoolean(this.isOpen, false);
                OnboardingFiltersKt.updateInt(this.selection, 0);
                break;
            case 5:
                this.isOpen.setValue(Boolean.FALSE);
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
            case 6:
                this.isOpen.setValue(Boolean.FALSE);
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
            case 7:
                this.isOpen.setValue(Boolean.FALSE);
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
            case 8:
                this.isOpen.setValue(Boolean.FALSE);
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
            case 9:
                this.isOpen.setValue(Boolean.FALSE);
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
            default:
                this.isOpen.setValue(Boolean.FALSE);
                this.selection.setValue(f3.v_2.create(null, 0L, 7));
                break;
        }
        return Unit.INSTANCE;
    }
}
