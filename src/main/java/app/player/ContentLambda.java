/*
 * Compose content callback that renders StoriesScreen for a stored navigation controller and
 * username. Both $r8$classId branches make the same call, so the id does not change what is drawn.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class ContentLambda implements Function2 {
    public final int $r8$classId;
    public final NavHostController $storyNavController;
    public final String $username;

    public ContentLambda(NavHostController navController, String str, int i, int classId) {
        this.$r8$classId = classId;
        this.$storyNavController = navController;
        this.$username = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The second argument is the incoming changed-flags int; it is cast to Number but
                // its value is not passed on, and StoriesScreen always receives
                // updateChangedFlags(1) instead.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                StoriesScreenKt.StoriesScreen(this.$storyNavController, this.$username, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                StoriesScreenKt.StoriesScreen(this.$storyNavController, this.$username, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
