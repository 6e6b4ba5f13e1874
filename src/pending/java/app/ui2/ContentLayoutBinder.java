/*
 * Serves as a two-argument Compose content lambda that calls GenreScreen again with the captured
 * nav controller, scroll behavior and search actions. The first argument is cast to Composer, and
 * the second is only checked by calling getClass on it before being dropped.
 */
package app.ui2;

import kotlin.Unit;

/**
 * Both kinds make the same GenreScreen call. The extra constructor int is not stored.
 */
public final class ContentLayoutBinder implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.navigation.NavHostController navigator;
    /**
     * Holds the TopAppBarScrollBehavior, which the constructor calls sliderState.
     */
    public final androidx.compose.material3.TopAppBarScrollBehavior scope;
    public final app.prefs.SearchActions theme;

    public ContentLayoutBinder(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior sliderState, app.prefs.SearchActions searchActions, int i, int i2) {
        this.kind = i2;
        this.navigator = navController;
        this.scope = sliderState;
        this.theme = searchActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException here. A null
                // changed argument throws NullPointerException on the next line, and a non-Integer
                // one throws ClassCastException there.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Passing 1 as the changed flags forces recomposition of the restarted group
                // rather than reusing the caller's flags.
                GenreScreenKt.GenreScreen(this.navigator, this.scope, this.theme, composer, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
            // This covers every kind other than 0 and repeats case 0 exactly.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                GenreScreenKt.GenreScreen(this.navigator, this.scope, this.theme, composer2, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
        }
    }
}
