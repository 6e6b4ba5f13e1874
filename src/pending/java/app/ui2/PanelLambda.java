/*
 * Adapts HomeComposables.showRecentSection to a two-argument function. invoke takes the Composer
 * as its first argument and an Integer as its second. It forwards the navigation controller, the
 * scroll-behavior object and the genres captured at construction, so each call draws the same
 * section from the same captured values.
 */
package app.ui2;

import androidx.compose.material3.TopAppBarScrollBehavior;

/**
 * Composable slot that draws the recent section with the captured controller, slider state and
 * genres.
 */
public final class PanelLambda implements kotlin.jvm.functions.Function2 {
    // Variant id; every variant runs the same body
    public final int classId;
    public final app.prefs.AvailableGenres availableGenres;
    public final TopAppBarScrollBehavior playerViewModel;
    public final androidx.navigation.NavHostController navController;

    /**
     * classId comes from the last argument, and the TopAppBarScrollBehavior is kept in the field
     * named playerViewModel.
     */
    public PanelLambda(androidx.navigation.NavHostController navController, TopAppBarScrollBehavior sliderState, app.prefs.AvailableGenres availableGenres, int i, int i2) {
        this.classId = i2;
        this.navController = navController;
        this.playerViewModel = sliderState;
        this.availableGenres = availableGenres;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Both branches make the same call, so classId tags the instance without changing what is
        // drawn.
        switch (this.classId) {
            case 0:
                HomeComposables.showRecentSection(this.navController, this.playerViewModel, this.availableGenres, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.v_2.U(1));
                return lh.a0_2.a;
            default:
                HomeComposables.showRecentSection(this.navController, this.playerViewModel, this.availableGenres, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.v_2.U(1));
                return lh.a0_2.a;
        }
    }
}
