package app.ui2;

import androidx.compose.runtime.MutableState;

/**
 * A list screen's top bar helpers, written from their callers (the first commit lacks this class): the
 * navigation icon's close-or-back choice, read from the screen's search state.
 */
public final class ListTopBar {
    private ListTopBar() {
    }

    public static boolean shouldShowClose(MutableState state) {
        return (Boolean) state.getValue();
    }
}
