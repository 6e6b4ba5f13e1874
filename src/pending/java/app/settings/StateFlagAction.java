package app.settings;

import java.util.List;

import ai.a_2;
import androidx.compose.runtime.d1_2;
import lh.a0_2;

/**
 * Most kinds write a fixed Boolean into flag. Kinds 15 to 17 and 22 to 27 only read it, and they
 * cast its value to the type each case expects, so flag must hold that type for the chosen kind.
 */
public final class StateFlagAction implements a_2 {
    public final int kind;
    public final d1_2 flag;

    public StateFlagAction(d1_2 mutableState, int kind) {
        this.kind = kind;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                return a0_2.a;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 3:
                this.flag.setValue(Boolean.TRUE);
                return a0_2.a;
            case 4:
                this.flag.setValue(Boolean.TRUE);
                return a0_2.a;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 8:
                // Kinds 8 to 10 and 12 to 14 go through SettingsNavHostKt.setStateValue. The other
                // writing kinds call setValue directly.
                SettingsNavHostKt.setStateValue(this.flag, false);
                return a0_2.a;
            case 9:
                SettingsNavHostKt.setStateValue(this.flag, false);
                return a0_2.a;
            case 10:
                SettingsNavHostKt.setStateValue(this.flag, false);
                return a0_2.a;
            case 11:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 12:
                SettingsNavHostKt.setStateValue(this.flag, false);
                return a0_2.a;
            case 13:
                SettingsNavHostKt.setStateValue(this.flag, false);
                return a0_2.a;
            case 14:
                SettingsNavHostKt.setStateValue(this.flag, false);
                return a0_2.a;
            case 15:
                // Kinds 15 and 16 wrap the current value, which must be an ai.c_2, in a new object
                // on every call.
                return new d0.i_2((ai.c_2) this.flag.getValue());
            case 16:
                return new e0.i_2((ai.c_2) this.flag.getValue());
            case 17:
                // This returns the size of the list held right now, so an empty list gives 0. A
                // null value throws NullPointerException.
                return Integer.valueOf(((List) this.flag.getValue()).size());
            case 18:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 19:
                this.flag.setValue(Boolean.TRUE);
                return a0_2.a;
            case 20:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 21:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            case 22:
                return Integer.valueOf(((List) this.flag.getValue()).size());
            case 23: {
                androidx.compose.runtime.j3 state = this.flag;
                // This is the only read that returns null when flag itself is null. Every other
                // kind dereferences flag directly.
                if (state != null) {
                    return (List) state.getValue();
                }
                return null;
            }
            case 24: {
                boolean value = ((Boolean) this.flag.getValue()).booleanValue();
                return Boolean.valueOf(value);
            }
            case 25: {
                // Kinds 25 to 27 return the value when it is not null. When it is null, a0.a_2.d
                // runs with the message and then a y_2 is thrown.
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.flag.getValue();
                if (value != null) {
                    return value;
                }
                a0.a_2.d("Required value was null.");
                throw new androidx.fragment.app.y_2(0);
            }
            case 26: {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.flag.getValue();
                if (value != null) {
                    return value;
                }
                a0.a_2.d("Required value was null.");
                throw new androidx.fragment.app.y_2(0);
            }
            case 27: {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.flag.getValue();
                if (value != null) {
                    return value;
                }
                a0.a_2.d("Required value was null.");
                throw new androidx.fragment.app.y_2(0);
            }
            case 28:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
            // This covers kind 29 and any value not listed, and it sets the flag to false.
            default:
                this.flag.setValue(Boolean.FALSE);
                return a0_2.a;
        }
    }
}
