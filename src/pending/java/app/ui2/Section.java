/*
 * Redraws the radio queue screen when run as a two-argument composable callback: the first
 * argument is cast to Composer and the second is ignored. The captured NavHostController,
 * TopAppBarScrollBehavior and FilterParams go straight to QueueNavigation.RadioQueueScreen.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.prefs.FilterParams;
import androidx.compose.material3.TopAppBarScrollBehavior;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;

/**
 * Recomposition lambda that redraws the radio queue screen with the captured controller, slider
 * state and filter params; flags do not differ.
 */
public final class Section implements Function2 {
    public final NavHostController content;
    public final int $flags;
    /**
     * Holds the TopAppBarScrollBehavior passed in as sliderState.
     */
    public final TopAppBarScrollBehavior navigator;
    public final FilterParams viewModel;

    /**
     * The changed argument is dropped; only the flag and the three references are kept for later
     * redraws.
     */
    public Section(NavHostController navController, TopAppBarScrollBehavior sliderState, FilterParams filterParams, int changed, int flags) {
        this.$flags = flags;
        this.content = navController;
        this.navigator = sliderState;
        this.viewModel = filterParams;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes this cast throw.
        Composer composer = (Composer) composerArg;
        switch (this.$flags) {
            case 0:
                QueueNavigation.RadioQueueScreen(this.content, this.navigator, this.viewModel, composer, v_2.U(1));
                break;
            default:
                QueueNavigation.RadioQueueScreen(this.content, this.navigator, this.viewModel, composer, v_2.U(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
