/*
 * Passes a NavHostController, a TopAppBarScrollBehavior and a TopListViewModel, all captured at
 * construction, to ChartScreens.QueueAutoPlaylistScreen together with the Composer handed to
 * invoke. Nothing is stored between calls, so each invocation repeats the same call with the same
 * captured objects.
 */
package app.library2;

import app.prefs.TopListViewModel;

/**
 * Restart lambda that composes QueueAutoPlaylistScreen again with the captured arguments. Both
 * classId branches do the same thing, and the int constructor argument is never stored.
 */
public final class ComposeActionSet implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.material3.TopAppBarScrollBehavior $callback;
    public final androidx.navigation.NavHostController $source;
    public final TopListViewModel $state;
    /**
     * Fixed at construction from the last argument. Only the value 0 reaches case 0, and every
     * other value falls to the default branch.
     */
    public final int $r8$classId;

    public ComposeActionSet(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior callback, TopListViewModel topListViewModel, int i, int classId) {
        this.$r8$classId = classId;
        this.$source = navController;
        this.$callback = callback;
        this.$state = topListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // A first argument that is not a Composer throws ClassCastException here. The next line
        // unboxes the second argument only for its cast, so a null or non-Integer value fails
        // before the screen is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                {
                    // U(1) builds fresh changed flags with the force bit set, so the screen
                    // recomposes rather than skipping.
                    int changedFlags = androidx.compose.runtime.v_2.U(1);
                    androidx.navigation.NavHostController navController = this.$source;
                    TopListViewModel topListViewModel = this.$state;
                    androidx.compose.material3.TopAppBarScrollBehavior callback = this.$callback;
                    // The argument order differs from the constructor's: the scroll behavior
                    // precedes the view model.
                    ChartScreens.QueueAutoPlaylistScreen(navController, callback, topListViewModel, composer, changedFlags);
                    return lh.a0_2.a;
                }
            default:
                {
                    // Handles every nonzero classId, negative ones included, with the same call as
                    // case 0.
                    int changedFlags = androidx.compose.runtime.v_2.U(1);
                    androidx.navigation.NavHostController navController = this.$source;
                    TopListViewModel topListViewModel = this.$state;
                    androidx.compose.material3.TopAppBarScrollBehavior callback = this.$callback;
                    ChartScreens.QueueAutoPlaylistScreen(navController, callback, topListViewModel, composer, changedFlags);
                    return lh.a0_2.a;
                }
        }
    }
}
