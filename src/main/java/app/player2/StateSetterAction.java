/*
 * One callback class for many small updates to a single MutableState, chosen by the fixed selector
 * i. Each case does one of four things: writes a constant Boolean or ContentMode, replaces a
 * ViewMode with its next(), increments a number, or returns the current value cast to a type. The
 * casting cases assume the state holds that type. Pairing a selector with a state of another type
 * throws ClassCastException on invoke. Every case except 19 and default returns Unit.
 */
package app.player2;

import kotlin.jvm.functions.Function0;
import app.onboarding.ContentMode;
import app.settings.ViewMode;
import kotlin.Unit;

public final class StateSetterAction implements Function0 {

    public StateSetterAction(androidx.compose.runtime.MutableState mutableState, int i)
    {
        this.i = i;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke()
    {
        // Selector values from 29 up, and any negative value, fall through to default.
        switch (this.i) {
            case 0:
                // Cases 0, 1, 2, 4, 5, 7, 15, 17, 24, 27 and 28 all write false. Cases 3, 25 and
                // 26 write true.
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Cases 6, 16 and 20 to 23 read the current ViewMode and store the result of
                // next(). The cast fails if the state does not hold a ViewMode.
                androidx.compose.runtime.MutableState mutableState = this.visibleState;
                Object value = mutableState.getValue();
                ViewMode viewMode = (ViewMode)value;
                mutableState.setValue(viewMode.next());
                return Unit.INSTANCE;
            case 7:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                // Cases 8 to 14 each set a fixed ContentMode. Cases 8 and 11 both choose
                // BottomNavSetup, and 9 and 14 both choose Permissions.
                this.visibleState.setValue(ContentMode.BottomNavSetup);
                return Unit.INSTANCE;
            case 9:
                this.visibleState.setValue(ContentMode.Permissions);
                return Unit.INSTANCE;
            case 10:
                this.visibleState.setValue(ContentMode.SearchBackup);
                return Unit.INSTANCE;
            case 11:
                this.visibleState.setValue(ContentMode.BottomNavSetup);
                return Unit.INSTANCE;
            case 12:
                this.visibleState.setValue(ContentMode.Loading);
                return Unit.INSTANCE;
            case 13:
                this.visibleState.setValue(ContentMode.Welcome);
                return Unit.INSTANCE;
            case 14:
                this.visibleState.setValue(ContentMode.Permissions);
                return Unit.INSTANCE;
            case 15:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                androidx.compose.runtime.MutableState mutableState2 = this.visibleState;
                Object value2 = mutableState2.getValue();
                ViewMode viewMode2 = (ViewMode)value2;
                mutableState2.setValue(viewMode2.next());
                return Unit.INSTANCE;
            case 17:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                androidx.compose.runtime.MutableState mutableState3 = this.visibleState;
                Object value3 = mutableState3.getValue();
                // Any Number is accepted and narrowed to int before the increment, so 4 becomes 5.
                // A Long or Double state is truncated, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                int intValue = ((Number)value3).intValue();
                mutableState3.setValue(intValue + 1);
                return Unit.INSTANCE;
            case 19:
                // Returns the stored value cast to e_2 and leaves the state unchanged.
                Object value4 = this.visibleState.getValue();
                return (w0.e_2)value4;
            case 20:
                androidx.compose.runtime.MutableState mutableState4 = this.visibleState;
                Object value5 = mutableState4.getValue();
                ViewMode viewMode3 = (ViewMode)value5;
                mutableState4.setValue(viewMode3.next());
                return Unit.INSTANCE;
            case 21:
                androidx.compose.runtime.MutableState mutableState5 = this.visibleState;
                Object value6 = mutableState5.getValue();
                ViewMode viewMode4 = (ViewMode)value6;
                mutableState5.setValue(viewMode4.next());
                return Unit.INSTANCE;
            case 22:
                androidx.compose.runtime.MutableState mutableState6 = this.visibleState;
                Object value7 = mutableState6.getValue();
                ViewMode viewMode5 = (ViewMode)value7;
                mutableState6.setValue(viewMode5.next());
                return Unit.INSTANCE;
            case 23:
                androidx.compose.runtime.MutableState mutableState7 = this.visibleState;
                Object value8 = mutableState7.getValue();
                ViewMode viewMode6 = (ViewMode)value8;
                mutableState7.setValue(viewMode6.next());
                return Unit.INSTANCE;
            case 24:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Default returns the stored value as LayoutCoordinates. A null value passes the
                // cast and is returned as null.
                Object value9 = this.visibleState.getValue();
                return (androidx.compose.ui.layout.LayoutCoordinates)value9;
        }
    }

    public final int i;
    public final androidx.compose.runtime.MutableState visibleState;
}
