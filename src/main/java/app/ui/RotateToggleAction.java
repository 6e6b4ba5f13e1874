/*
 * Function0 callback that updates an expanded flag and a rotation angle together. kind 0 toggles
 * the flag; any other kind sets it to false. Both branches then lower the rotation by 180.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;

public final class RotateToggleAction implements Function0 {
    public final int kind;
    public final MutableState expandedState;
    public final MutableFloatState rotation;

    public RotateToggleAction(MutableState expandedState, MutableFloatState rotation, int kind) {
        this.kind = kind;
        this.expandedState = expandedState;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Flip the expanded flag and turn the rotation back by half a turn
                    MutableState expandedState = this.expandedState;
                    // The stored value is cast to Boolean and unboxed, so the state must hold a
                    // non-null Boolean.
                    expandedState.setValue(!(Boolean) expandedState.getValue());
                    MutableFloatState rotation = this.rotation;
                    // The angle is never wrapped, so it keeps falling with each call: 0, then
                    // -180, then -360.
                    rotation.setFloatValue(rotation.getFloatValue() - 180);
                    break;
                }
            default:
                {
                    // This branch always collapses rather than toggles, yet still subtracts 180,
                    // so calling it twice from 90 gives -270.
                    Boolean collapsed = Boolean.FALSE;
                    this.expandedState.setValue(collapsed);
                    MutableFloatState rotation = this.rotation;
                    rotation.setFloatValue(rotation.getFloatValue() - 180);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
