/*
 * Navigation action driven by a text State. Kinds 0 and 1 open an episodes route built from the
 * trimmed query. Every other kind opens a top_playlist route using the raw value.
 */
package app.ui2;

import app.prefs.AlbumMapper;
import androidx.navigation.NavHostController;
import app.util.StringUtils;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenEpisodesAction implements Function0 {
    public final NavHostController navController;
    public final State queryState;
    public final int kind;

    public OpenEpisodesAction(NavHostController navController, State state, int i) {
        this.kind = i;
        this.navController = navController;
        this.queryState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The value is cast to String and trimmed, then AlbumMapper.withSuffix combines it
                // with episodes. A value that is not a String throws ClassCastException.
                NavHostController.navigateTo(this.navController, AlbumMapper.withSuffix(StringUtils.trim((String) this.queryState.getValue()).toString(), "episodes"));
                return Unit.INSTANCE;
            case 1:
                NavHostController.navigateTo(this.navController, AlbumMapper.withSuffix(StringUtils.trim((String) this.queryState.getValue()).toString(), "episodes"));
                return Unit.INSTANCE;
            case 2:
                // Plain string concatenation with no trimming: a value of jazz gives
                // top_playlist/jazz, and a null value gives top_playlist/null.
                NavHostController.navigateTo(this.navController, "top_playlist/" + this.queryState.getValue());
                return Unit.INSTANCE;
            case 3:
                NavHostController.navigateTo(this.navController, "top_playlist/" + this.queryState.getValue());
                return Unit.INSTANCE;
            case 4:
                NavHostController.navigateTo(this.navController, "top_playlist/" + this.queryState.getValue());
                return Unit.INSTANCE;
            default:
                NavHostController.navigateTo(this.navController, "top_playlist/" + this.queryState.getValue());
                return Unit.INSTANCE;
        }
    }
}
