package app.ui;

import androidx.compose.runtime.MutableState;

/** Boolean flags held in MutableState, written from lowered coroutine bodies (SnapshotListSyncer). */
public final class StateFlags {
    private StateFlags() {}

    @SuppressWarnings("unchecked")
    public static void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }
}
