package settingsui;

import androidx.compose.runtime.MutableState;

/**
 * The setter of a settings dialog's shown state (a delegated boolean state), written from its caller `app.ui.content.StateAction`
 * (the first commit lacks this class).
 */
public final class DialogToggles {
    private DialogToggles() {
    }

    public static void updateBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }
}
