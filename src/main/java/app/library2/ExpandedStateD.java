package app.library2;

import androidx.compose.runtime.MutableState;

/**
 * The library screens' state readers, written from their callers (the first commit lacks this class): the
 * navigation icon's close-or-back choice read from the search state, and the lock icon's choice read from the
 * locked state.
 */
public final class ExpandedStateD {
    private ExpandedStateD() {
    }

    public static boolean shouldShowClose(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static boolean isLocked(MutableState state) {
        return (Boolean) state.getValue();
    }

    /** Whether the library screen's state is expanded: the back handler goes home only when it is not. */
    public static boolean isExpanded(MutableState state) {
        return (Boolean) state.getValue();
    }
}
