package settingsui;

import androidx.compose.runtime.MutableState;

/**
 * The setter of a settings row's visibility state (a delegated boolean state), written from its caller `app.ui.content.StateAction`
 * (the first commit lacks this class).
 */
public final class VisibilityToggles {
    private VisibilityToggles() {
    }

    public static void updateBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }
}
