/*
 * Composable content lambda that renders LibraryScreen with a fixed NavHostController and
 * HomeViewModel2. Compose calls invoke with a Composer and a boxed Integer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.prefs.HomeViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeContentLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;
    public final HomeViewModel2 viewModel;

    public HomeContentLambda(NavHostController navController, HomeViewModel2 viewModel, int i, int i2) {
        this.kind = i2;
        this.navController = navController;
        this.viewModel = viewModel;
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
                LibraryScreenKt.LibraryScreen(this.navController, this.viewModel, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(1);
                LibraryScreenKt.LibraryScreen(this.navController, this.viewModel, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
