/*
 * Renders one navigation destination as a composable body. The navigation host calls invoke with
 * the animated content scope, the back stack entry, the composer and a change-flags integer. The
 * instance then forwards its controller and scroll behavior to the screen function chosen by kind.
 * Kind is fixed at construction, so one class can serve several destinations that take the same
 * two arguments.
 */
package app.ui2;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.TopAppBarScrollBehavior;
import app.settings.AboutKt;
import app.settings.ButtonMapperScreensKt;
import app.settings.OfflineSearchScreenKt;
import app.settings.SettingsNavHostKt;
import app.settings.SettingsScreenKt;
import app.settings.SettingsSectionScreenKt;
import app.settings.StreamSourceSettingsScreenKt;
import de.SettingsDetailScreenKt;
import app.player.PlayerScreensKt;
import app.prefs.SourceModeViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentScope;
import s.ParameterChecks;

/**
 * NavBackStackEntry body for the settings and player navigation graph. Kind picks the screen, from 0 to
 * 11, and any other value shows the playlist resources screen.
 */
public final class NavGraphContent implements Function4 {
    /**
     * Passed as the first argument to every screen, so all destinations navigate with this same
     * controller.
     */
    public final NavController controller;
    public final int kind;
    /**
     * Scroll behavior passed unchanged as the second argument to whichever screen is shown.
     */
    public final TopAppBarScrollBehavior route;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts throw ClassCastException if the arguments arrive in another order; the back
        // stack entry is not read after this check.
        ParameterChecks.checkNotNullParameters((Integer) obj4, (AnimatedContentScope) obj, "$this$composable", (NavBackStackEntry) obj2, "it");
        switch (this.kind) {
            case 0:
                StreamSourceSettingsScreenKt.StreamSourceSettingsScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 1:
                ButtonMapperScreensKt.LinksScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 2:
                // Screens that take a third parameter get null for it. The trailing 0 tells the
                // callee that none of its arguments is known to be unchanged.
                PlayerScreensKt.filterScreen(this.controller, this.route, null, (Composer) obj3, 0);
                break;
            case 3:
                ButtonMapperScreensKt.AccessibilityScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 4:
                SettingsSectionScreenKt.SettingsSectionScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 5:
                OfflineSearchScreenKt.OfflineSearchScreen(this.controller, this.route, null, (Composer) obj3, 0);
                break;
            case 6:
                SettingsScreenKt.SettingsScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 7:
                ButtonMapperScreensKt.MapperScreen(this.controller, this.route, null, (Composer) obj3, 0);
                break;
            case 8:
                SettingsDetailScreenKt.SettingsDetailScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 9:
                SettingsNavHostKt.SettingsNavHost(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 10:
                AboutKt.AboutScreen(this.controller, this.route, (Composer) obj3, 0);
                break;
            case 11:
                SourceModeViewModel.SourceModeScreen(this.controller, this.route, null, (Composer) obj3, 0);
                break;
            default:
                PlaylistResources.PlaylistResourcesScreen(this.controller, this.route, null, (Composer) obj3, 0);
                break;
        }
        // The screens produce no value, but the Function4 contract still needs an Object, so Unit
        // is returned.
        return Unit.INSTANCE;
    }

    /**
     * Nothing here checks kind, so the caller must pick the value that matches the destination it
     * registers.
     */
    public NavGraphContent(NavController navController, TopAppBarScrollBehavior sliderState, int i) {
        this.kind = i;
        this.controller = navController;
        this.route = sliderState;
    }
}
