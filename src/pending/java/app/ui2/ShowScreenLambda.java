/*
 * Composable content lambda that renders AppScreens.CalendarScreen with a fixed NavHostController
 * and CalendarViewModel. Compose calls invoke with a Composer and a boxed Integer.
 */
package app.ui2;

import androidx.navigation.NavHostController;
import app.prefs.CalendarViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowScreenLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;
    public final CalendarViewModel screen;

    public ShowScreenLambda(NavHostController navController, CalendarViewModel calendarViewModel, int i, int i2) {
        this.kind = i2;
        this.navController = navController;
        this.screen = calendarViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call, so kind does not change what is drawn.
        switch (i) {
            case 0:
                int updateChangedFlags = androidx.compose.runtime.v_2.U(1);
                AppScreens.CalendarScreen(this.navController, this.screen, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(1);
                AppScreens.CalendarScreen(this.navController, this.screen, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
