package app.library;

import app.prefs.DownloadViewModel;

/**
 * Compose content lambda that renders PlaylistsScreen with the captured navigator, action callback
 * and view model. The constructor's changed argument is not stored.
 */
public final class ComposeRenderLambda implements ai.e_2 {
    public final int variant;
    public final androidx.navigation.NavHostController navigator;
    public final ai.a_2 onAction;
    public final DownloadViewModel viewModel;

    public ComposeRenderLambda(androidx.navigation.NavHostController navigator, ai.a_2 onAction, DownloadViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.onAction = onAction;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        // Every variant makes the same call, so a new variant only changes behaviour if its branch
        // is edited.
        int variant = this.variant;
        // The second argument is unboxed but its value is not used; the flags passed on come from
        // U(1) instead.
        androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) value;
        ((Number) changedValue).intValue();
        switch (variant) {
            case 0: {
                int changed = androidx.compose.runtime.v_2.U(1);
                PlaylistsScreenKt.PlaylistsScreen(this.navigator, this.onAction, this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = androidx.compose.runtime.v_2.U(1);
                PlaylistsScreenKt.PlaylistsScreen(this.navigator, this.onAction, this.viewModel, composer, changed);
                break;
            }
        }
        return lh.a0_2.a;
    }
}
