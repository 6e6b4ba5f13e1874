/*
 * Keeps the ids of the work specs that match one constraint and reports to a callback whether that
 * constraint holds for them. Subclasses decide which specs match and when a tracker state counts
 * as unmet. updateWorkSpecs rebuilds the id list and registers or unregisters this controller with
 * the shared tracker. It then calls notifyCallback, which forwards met or unmet ids to the
 * callback's listener under the callback's lock.
 */
package work.constraints;

import app.network.ConstraintTracker;

import java.util.ArrayList;

import logging.Logger2;

import workspec.WorkSpec;

import worktracking.ConstraintsListener;
import worktracking.NetworkMeteredTracker;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    /**
     * Rebuilt from scratch on each updateWorkSpecs call and holds the WorkSpec.id values of the
     * matches.
     */
    public final ArrayList matchingIds = new ArrayList();
    /**
     * May be null, which silences notifications; otherwise notifyCallback casts it to
     * NetworkMeteredTracker.
     */
    public ConstraintCallback callback;
    /**
     * Null until the first registration, and a null state is reported as unmet.
     */
    public Object lastState;

    public ConstraintController(final ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matchesWorkSpec(final WorkSpec workSpec);

    public abstract boolean isUnmet(final Object state);

    public final void updateWorkSpecs(final Iterable workSpecs) {
        this.matchingIds.clear();
        for (final Object next : workSpecs) {
            if (this.matchesWorkSpec((WorkSpec) next)) {
                this.matchingIds.add(((WorkSpec) next).id);
            }
        }
        // With no matches the controller leaves the tracker, and the closing notifyCallback
        // returns at once.
        if (this.matchingIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            final ConstraintTracker tracker = this.tracker;
            synchronized (tracker.lock) {
                // Only a fresh registration copies the tracker's state; if add reports the
                // controller was already present, lastState keeps its old value.
                if (tracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        final Logger2 logger = Logger2.get();
                        final int tag = ConstraintTracker.tag;
                        String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState);
                        logger.debug();
                        tracker.startTracking();
                    }
                    this.lastState = tracker.currentState;
                    this.notifyCallback(this.callback, this.lastState);
                }
            }
        }
        // Runs on every path, so a controller that is already registered still reports its last
        // state for the new ids.
        this.notifyCallback(this.callback, this.lastState);
    }

    public final void notifyCallback(final ConstraintCallback callback, final Object currentState) {
        if (this.matchingIds.isEmpty() || callback == null) {
            return;
        }
        // Both a null state and a true result from isUnmet send the whole id list to
        // onConstraintsNotMet.
        if (currentState == null || this.isUnmet(currentState)) {
            final ArrayList matchingIds = this.matchingIds;
            final NetworkMeteredTracker tracker = (NetworkMeteredTracker) callback;
            synchronized (tracker.lock) {
                ConstraintsListener callback2 = tracker.listener;
                if (callback2 != null) {
                    callback2.onConstraintsNotMet(matchingIds);
                }
            }
        } else {
            final ArrayList matchingIds2 = this.matchingIds;
            final NetworkMeteredTracker tracker2 = (NetworkMeteredTracker) callback;
            synchronized (tracker2.lock) {
                final ArrayList<Object> list = new ArrayList<>();
                for (final Object next : matchingIds2) {
                    // Only ids that pass allConstraintsMet are forwarded: with ids a and b where
                    // only a passes, onConstraintsMet gets a list holding just a.
                    if (tracker2.allConstraintsMet((String) next)) {
                        final Logger2 logger = Logger2.get();
                        final int tag = NetworkMeteredTracker.tag;
                        logger.debug();
                        list.add(next);
                    }
                }
                final ConstraintsListener callback3 = tracker2.listener;
                if (callback3 != null) {
                    callback3.onConstraintsMet(list);
                }
            }
        }
    }
}
