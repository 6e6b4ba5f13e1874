package app.playback.ui;

import androidx.compose.runtime.a3_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.v_2;

/**
 * Holds a key and a visibility flag backed by Compose state, so reads during composition trigger
 * recomposition.
 */
public final class ToggleState {
    public final Object key;
    public final d1_2 visible;

    public ToggleState(Object key) {
        this.key = key;
        // New toggles start out visible.
        this.visible = v_2.H(true);
    }

    public final boolean getVisible() {
        return (Boolean) ((a3_2) this.visible).getValue();
    }

    public final void setVisible(boolean value) {
        ((a3_2) this.visible).setValue(value);
    }
}
