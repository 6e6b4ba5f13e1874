package app.playback.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.v_2;

/**
 * Holds a key and a visibility flag backed by Compose state, so reads during composition trigger
 * recomposition.
 */
public final class ToggleState {
    public final Object key;
    public final MutableState visible;

    public ToggleState(Object key) {
        this.key = key;
        // New toggles start out visible.
        this.visible = v_2.H(true);
    }

    public final boolean getVisible() {
        return (Boolean) ((MutableState) this.visible).getValue();
    }

    public final void setVisible(boolean value) {
        ((MutableState) this.visible).setValue(value);
    }
}
