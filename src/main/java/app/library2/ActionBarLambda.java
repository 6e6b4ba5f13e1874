/*
 * Runs the playlist screen composable as a two-argument function of a Composer and an Integer. It
 * feeds the screen the navigation controller, top-bar scroll behavior and paging state that were
 * captured at construction.
 */
package app.library2;

import app.prefs.PagingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarLambda implements Function2 {
    public final int kind;
    public final androidx.navigation.NavHostController actionHandler;
    /**
     * Holds the TopAppBarScrollBehavior, which the constructor receives under the name
     * sliderState.
     */
    public final androidx.compose.material3.TopAppBarScrollBehavior callback;
    public final PagingState model;

    public ActionBarLambda(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior sliderState, PagingState pagingState, int i, int i2) {
        this.kind = i2;
        this.actionHandler = navController;
        this.callback = sliderState;
        this.model = pagingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // kind picks a case, but both cases make the same PlaylistScreen call with a fresh value
        // from v_2.U(1), so every kind renders the same screen.
        switch (this.kind) {
            case 0:
                int updateChangedFlags = androidx.compose.runtime.v_2.U(1);
                PlaylistScreenKt2.PlaylistScreen(this.actionHandler, this.callback, this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(1);
                PlaylistScreenKt2.PlaylistScreen(this.actionHandler, this.callback, this.model, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
