/*
 * Replays QueueCacheScreen for Compose when its scope restarts. invoke casts the first argument to
 * the composer and checks that the second is an Integer. It then passes the captured navigation
 * controller, scroll behavior and CachedSongsViewModel along with the composer. The only state is
 * what the constructor stores, so each replay uses the same three objects.
 */
package app.library2;

import app.prefs.CachedSongsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper that redraws QueueCacheScreen with the captured arguments.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final androidx.navigation.NavHostController actionHandler;
    public final androidx.compose.material3.TopAppBarScrollBehavior callback;
    public final CachedSongsViewModel content;

    /**
     * Only the last int is kept, as kind, and it picks the switch branch in invoke.
     */
    public ScreenContentLambda(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior sliderState, CachedSongsViewModel cachedSongsViewModel, int i, int i2) {
        this.kind = i2;
        this.actionHandler = navController;
        this.callback = sliderState;
        this.content = cachedSongsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Flag 1 forces recomposition of the screen on this restarted call.
                int updateChangedFlags = androidx.compose.runtime.v_2.U(1);
                QueueCacheScreenKt.QueueCacheScreen(this.actionHandler, this.callback, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any non-zero kind lands here and makes the same QueueCacheScreen call as case 0.
            default:
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(1);
                QueueCacheScreenKt.QueueCacheScreen(this.actionHandler, this.callback, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
