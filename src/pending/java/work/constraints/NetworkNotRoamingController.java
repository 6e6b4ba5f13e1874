/*
 * Tracks work specs that need network type 4 and treats the constraint as met only on a connected
 * network that is not roaming.
 */
package work.constraints;

import app.network.ConstraintTracker;

import logging.Logger2;

import workspec.WorkSpec;

import worktracking.ConstraintsState;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger2.createTag("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean matchesWorkSpec(final WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isUnmet(final Object state) {
        final ConstraintsState networkState = (ConstraintsState) state;
        // A connected network that is roaming counts as unmet.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }

    public NetworkNotRoamingController(final ConstraintTracker tracker) {
        super(tracker);
    }
}
