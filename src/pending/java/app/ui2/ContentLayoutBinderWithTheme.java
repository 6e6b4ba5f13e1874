/*
 * Serves as a two-argument Compose content lambda that calls HomeComposables.showEvveVel again
 * with the captured nav controller, scroll behavior and view model. The first argument is cast to
 * Composer, and the second is only checked by calling getClass on it before being dropped.
 */
package app.ui2;

import kotlin.Unit;

/**
 * Both kinds render the latest releases with forced recomposition flags. The fourth constructor
 * int is not stored.
 */
public final class ContentLayoutBinderWithTheme implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.navigation.NavHostController navigator;
    /**
     * Holds the EvveVelViewModel, even though the similar binder uses this name for a scroll
     * behavior.
     */
    public final app.prefs.EvveVelViewModel scope;
    /**
     * Holds the TopAppBarScrollBehavior, which the constructor calls sliderState.
     */
    public final androidx.compose.material3.TopAppBarScrollBehavior theme;

    public ContentLayoutBinderWithTheme(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior sliderState, app.prefs.EvveVelViewModel evveVelViewModel, int i, int i2) {
        this.kind = i2;
        this.navigator = navController;
        this.theme = sliderState;
        this.scope = evveVelViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // A null changed argument throws NullPointerException on the next line, and a
                // non-Integer one throws ClassCastException there.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // U(1) forces this restarted group to recompose.
                HomeComposables.showEvveVel(this.navigator, this.theme, this.scope, composer, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Arguments go in the order nav controller, scroll behavior, view model, which is
                // not the field declaration order.
                HomeComposables.showEvveVel(this.navigator, this.theme, this.scope, composer2, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
        }
    }
}
