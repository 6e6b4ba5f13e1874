/*
 * Covers five constraints in one class, picked by the kind number. matchesWorkSpec and isUnmet
 * switch on the same value, so the tracker must yield a Boolean for kinds 0, 1 and the default,
 * and a ConstraintsState for kinds 2 and 3.
 */
package work.constraints;

import android.os.Build;

import app.network.ConstraintTracker;

import workspec.WorkSpec;

import worktracking.ConstraintsState;

public final class FlagConstraintController extends ConstraintController {
    // Kinds 0, 1 and the default check a boolean flag; kinds 2 and 3 check the required network type.
    public final int constraintKind;

    public FlagConstraintController(final ConstraintTracker tracker, final int kind) {
        super(tracker);
        this.constraintKind = kind;
    }

    @Override
    public final boolean matchesWorkSpec(final WorkSpec workSpec) {
        switch (this.constraintKind) {
            case 0: return workSpec.constraints.requiresCharging;
            case 1: return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == 2;
            case 3: {
                final int requiredNetworkType = workSpec.constraints.requiredNetworkType;
                if (requiredNetworkType == 3) return true;
                // Network type 6 counts alongside type 3 only on SDK 30 or later, so on older
                // devices such specs are not tracked here.
                if (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == 6) return true;
                return false;
            }
            default: return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isUnmet(final Object state) {
        switch (this.constraintKind) {
            case 0: {
                // Unboxing a non-Boolean state throws ClassCastException; notifyCallback checks
                // for null before it calls this method.
                final boolean acState = (boolean) state;
                return !acState;
            }
            case 1: {
                final boolean bsState = (boolean) state;
                return !bsState;
            }
            case 2: {
                final ConstraintsState networkState = (ConstraintsState) state;
                // A connected but unvalidated network still counts as unmet.
                return !networkState.isConnected || !networkState.isValidated;
            }
            case 3: {
                final ConstraintsState networkState2 = (ConstraintsState) state;
                // Kind 3 is met only on a connected, unmetered network.
                return !networkState2.isConnected || networkState2.isMetered;
            }
            default: {
                final boolean csState = (boolean) state;
                return !csState;
            }
        }
    }
}
