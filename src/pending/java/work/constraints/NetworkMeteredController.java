/*
 * Tracks work specs that need network type 5 and treats the constraint as met only on a connected,
 * metered network.
 */
package work.constraints;

import app.network.ConstraintTracker;

import logging.Logger2;

import workspec.WorkSpec;

import worktracking.ConstraintsState;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger2.createTag("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean matchesWorkSpec(final WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean isUnmet(final Object state) {
        final ConstraintsState networkState = (ConstraintsState) state;
        // For example, a connected but unmetered network counts as unmet.
        return !networkState.isConnected || !networkState.isMetered;
    }

    public NetworkMeteredController(final ConstraintTracker tracker) {
        super(tracker);
    }
}
