package app.ui2;

import androidx.compose.runtime.MutableState;

/**
 * The radio queue screen's own helpers, written from their callers (the first commit lacks this class): the
 * navigation icon's close-or-back choice, read from the screen's search state.
 */
public final class QueueNavigation {
    private QueueNavigation() {
    }

    public static boolean shouldShowClose(MutableState state) {
        return (Boolean) state.getValue();
    }

    /** The state's flag: the back handler goes home only when it reads false. */
    public static boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }
}
