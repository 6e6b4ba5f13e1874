/*
 * Compose content callback that renders playerPager with a stored navigation controller, two URL
 * strings and a ManagerStateViewModel. Both $r8$classId branches make the identical call. The
 * incoming changed-flags argument is cast to Number, and playerPager receives
 * updateChangedFlags(1) in its place.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import app.prefs.ManagerStateViewModel;

public final class ActionLambda implements Function2 {
    public final int $r8$classId;
    public final NavHostController $navController;
    public final ManagerStateViewModel $viewModel;
    public final String $imageUrl;
    public final String $linkUrl;

    /**
     * Order matters: the first string becomes $imageUrl and the second $linkUrl, and playerPager
     * receives them in that order. Swapping them at a call site swaps them in playerPager.
     */
    public ActionLambda(NavHostController navController, String str, String str2, ManagerStateViewModel managerStateViewModel, int i, int classId) {
        this.$r8$classId = classId;
        this.$navController = navController;
        this.$imageUrl = str;
        this.$linkUrl = str2;
        this.$viewModel = managerStateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerScreensKt.playerPager(this.$navController, this.$imageUrl, this.$linkUrl, this.$viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerScreensKt.playerPager(this.$navController, this.$imageUrl, this.$linkUrl, this.$viewModel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
