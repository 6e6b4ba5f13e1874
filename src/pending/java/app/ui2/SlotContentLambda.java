package app.ui2;

/**
 * Composable slot that draws the search screen with the captured controller and view model.
 */
public final class SlotContentLambda implements ai.e_2 {
    // Variant id; every variant runs the same body
    public final int classId;
    public final app.prefs.LibraryViewModel2 auth;
    public final androidx.navigation.NavHostController navController;

    /**
     * The third int is accepted but never stored.
     */
    public SlotContentLambda(androidx.navigation.NavHostController navController, app.prefs.LibraryViewModel2 libraryViewModel2, int i, int i2) {
        this.classId = i2;
        this.navController = navController;
        this.auth = libraryViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                HomeComposables.showSearchScreen(this.navController, this.auth, (androidx.compose.runtime.u_2) obj, androidx.compose.runtime.v_2.U(1));
                return lh.a0_2.a;
            default:
                HomeComposables.showSearchScreen(this.navController, this.auth, (androidx.compose.runtime.u_2) obj, androidx.compose.runtime.v_2.U(1));
                return lh.a0_2.a;
        }
    }
}
