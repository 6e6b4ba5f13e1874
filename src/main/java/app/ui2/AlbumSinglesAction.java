/*
 * Implements a no-argument Kotlin callback that navigates to one section of the item in theme.
 * Kind 0 builds a route from theme.id with "albums", and any other kind uses "singles". The route
 * goes to k8.y_2_static.c along with the navigation controller, and invoke returns Unit.
 */
package app.ui2;

import kotlin.Unit;

public final class AlbumSinglesAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.navigation.NavHostController state;
    public final app.prefs.SearchActions theme;

    public AlbumSinglesAction(androidx.navigation.NavHostController navController, app.prefs.SearchActions searchActions, int i) {
        this.kind = i;
        this.state = navController;
        this.theme = searchActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.theme.id;
                String sectionRoute = app.prefs.AlbumMapper.sectionRoute(str, "albums");
                k8.y_2_static.c(this.state, sectionRoute);
                return Unit.INSTANCE;
            // Any kind other than 0, for example 1 or -1, lands here.
            default:
                String str2 = this.theme.id;
                String sectionRoute2 = app.prefs.AlbumMapper.sectionRoute(str2, "singles");
                k8.y_2_static.c(this.state, sectionRoute2);
                return Unit.INSTANCE;
        }
    }
}
