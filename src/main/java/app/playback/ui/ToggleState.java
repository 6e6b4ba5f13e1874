/*
 * Pairs a fixed key with an observable boolean flag that starts as true; the visible and selected
 * accessors read and write that same state.
 */
package app.playback.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.v_2;

public final class ToggleState<T> {
    public final T key;
    public final MutableState visible;

    public ToggleState(T key) {
        this.key = key;
        // The flag starts true, so a newly created toggle reports both visible and selected until
        // it is set otherwise.
        this.visible = v_2.H(true);
    }

    public final boolean getVisible() {
        return (Boolean) ((MutableState) this.visible).getValue();
    }

    public final void setVisible(boolean value) {
        ((MutableState) this.visible).setValue(value);
    }

    // Kotlin callers name the same state `item` / `isSelected` (the list screens' selection wrappers).
    public final T getItem() {
        return this.key;
    }

    public final boolean isSelected() {
        return getVisible();
    }

    public final void setSelected(boolean value) {
        setVisible(value);
    }
}
