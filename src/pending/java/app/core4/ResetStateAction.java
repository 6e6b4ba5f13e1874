/*
 * Wraps one Compose MutableState and a numeric kind so that a single no-argument callback class
 * can serve many buttons and dialogs. Both fields are set once in the constructor, so each
 * instance always does the same update when invoked. ContentLambda builds kind 1 and remembers it
 * as the dismiss callback for the song detail sheet. The value written depends only on the kind:
 * null, a Boolean, or an OnboardingStep.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.onboarding.OnboardingFiltersKt;
import app.onboarding.OnboardingStep;
import kotlin.Unit;

/**
 * One no-argument callback class that covers many state updates, picked by kind. The result is
 * always Unit.
 */
public final class ResetStateAction implements Function0 {
    /**
     * Picks the branch in invoke. Kinds 0 through 28 have their own case, and every other value
     * gets the default FALSE write.
     */
    public final int kind;
    /**
     * The state that every branch writes. The caller must pass a state whose value type matches
     * the kind, for example a Boolean state for kind 10.
     */
    public final MutableState state;

    /**
     * The argument order is state then kind, the reverse of the field order.
     */
    public ResetStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    /**
     * Kind 10 is the only branch that reads the state before writing it. Every other kind writes a
     * fixed value, so calling one of them again leaves the same result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Each kind is a separate state update sharing this class
        switch (this.kind) {
            // Kinds 0, 1 and 13 clear the state to null. Kind 1 is the one ContentLambda uses to
            // close the song sheet.
            case 0:
                int i = MainActivity.D;
                mutableState.setValue(null);
                return unit;
            case 1:
                int i2 = MainActivity.D;
                mutableState.setValue(null);
                return unit;
            // Many kinds share the same fixed write, such as TRUE for kinds 2, 7 and 9. Keep each
            // kind number unchanged, because the callers choose the behaviour by that number.
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                // Goes through OnboardingFiltersKt rather than setting the value directly.
                OnboardingFiltersKt.setBooleanState(mutableState, true);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            // A state holding TRUE reads FALSE after one call and TRUE again after a second call.
            case 10:
                // Flips the stored Boolean. This throws if the state holds null or a non-Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 11:
                // Kinds 11 and 12 store onboarding steps, so the state holds OnboardingStep values
                // there, not Booleans.
                mutableState.setValue(OnboardingStep.TOS);
                return unit;
            case 12:
                mutableState.setValue(OnboardingStep.PRIVACY);
                return unit;
            case 13:
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Any kind above 28, or a negative one, falls here and sets FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
