/*
 * Redraws the home screen when run as a two-argument composable callback, casting the first
 * argument to Composer and ignoring the second. The captured NavHostController,
 * TopAppBarScrollBehavior and LibraryViewModel are handed unchanged to HomeSectionsKt.HomeScreen,
 * so every redraw uses the references given at construction.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.prefs.LibraryViewModel;
import androidx.compose.material3.TopAppBarScrollBehavior;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;

/**
 * Recomposition lambda that redraws the home screen; both flags make the same call.
 */
public final class SectionContent implements Function2 {
    public final NavHostController content;
    /**
     * Stored but without effect on the result, since both switch arms make the same HomeScreen
     * call.
     */
    public final int $flags;
    /**
     * Holds the TopAppBarScrollBehavior given as sliderState.
     */
    public final TopAppBarScrollBehavior navigator;
    public final LibraryViewModel viewModel;

    /**
     * changed is not kept; recomposition always passes U(1) to force the call.
     */
    public SectionContent(NavHostController navController, TopAppBarScrollBehavior sliderState, LibraryViewModel libraryViewModel, int changed, int flags) {
        this.$flags = flags;
        this.content = navController;
        this.navigator = sliderState;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$flags) {
            case 0:
                HomeSectionsKt.HomeScreen(this.content, this.navigator, this.viewModel, composer, v_2.U(1));
                break;
            default:
                HomeSectionsKt.HomeScreen(this.content, this.navigator, this.viewModel, composer, v_2.U(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
