package app.library;

import app.prefs.HomeViewModel4;
import prefs.PlayerController;

/**
 * Content lambda that renders ResumeHandler with the captured navigator, list state, settings and
 * player controller.
 */
public final class LibraryScreenRenderer implements ai.e_2 {
    public final int variant;
    public final androidx.navigation.NavHostController navigator;
    public final j1.g_2 listState;
    public final HomeViewModel4 settings;
    public final PlayerController scope;

    public LibraryScreenRenderer(androidx.navigation.NavHostController navigator, j1.g_2 listState, HomeViewModel4 settings, PlayerController scope, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.listState = listState;
        this.settings = settings;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        androidx.compose.runtime.u_2 $composer = (androidx.compose.runtime.u_2) value;
        ((Number) changedValue).intValue();
        int variant = this.variant;
        int $dirty = androidx.compose.runtime.v_2.U(49);
        // Both branches make the same call whatever the variant.
        switch (variant) {
            case 0:
                ResumeHandler.render(this.navigator, this.listState, this.settings, this.scope, $composer, $dirty);
                break;
            default:
                ResumeHandler.render(this.navigator, this.listState, this.settings, this.scope, $composer, $dirty);
                break;
        }
        return lh.a0_2.a;
    }
}
