/*
 * Composable content lambda that renders AppBarContent.content with a fixed NavHostController and
 * SearchContext. Compose calls invoke with a Composer and a boxed Integer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.prefs.SearchContext;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAppBarLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;
    public final SearchContext appBarState;

    public ShowAppBarLambda(NavHostController navController, SearchContext searchContext, int i, int i2) {
        this.kind = i2;
        this.navController = navController;
        this.appBarState = searchContext;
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
                AppBarContent.content(this.navController, this.appBarState, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(1);
                AppBarContent.content(this.navController, this.appBarState, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
