/*
 * Passes a NavHostController, a TopAppBarScrollBehavior and a RetryAction, all captured at
 * construction, to ChartScreens.ChartScreen together with the Composer supplied when the object is
 * invoked as a two-argument function. The result is the same shared value whichever branch runs.
 */
package app.library2;

import app.prefs.RetryAction;

/**
 * Restart lambda that composes ChartScreen again. Both classId branches are identical, and the int
 * constructor argument is discarded.
 */
public final class ComposeActionFilter implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.material3.TopAppBarScrollBehavior $callback;
    public final androidx.navigation.NavHostController $source;
    public final RetryAction $state;
    /**
     * Set once from the last constructor argument. Zero selects case 0 of invoke and any other
     * value selects the default branch.
     */
    public final int $r8$classId;

    public ComposeActionFilter(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior callback, RetryAction retryAction, int i, int classId) {
        this.$r8$classId = classId;
        this.$source = navController;
        this.$callback = callback;
        this.$state = retryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // The first argument must be a Composer or a ClassCastException is thrown. The second is
        // only cast and unboxed, so a null or a non-Integer there throws before ChartScreen is
        // reached.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                {
                    // Rebuilds the flags with the force bit, because the original flags are not
                    // carried over.
                    int changedFlags = androidx.compose.runtime.v_2.U(1);
                    androidx.navigation.NavHostController navController = this.$source;
                    RetryAction retryAction = this.$state;
                    androidx.compose.material3.TopAppBarScrollBehavior callback = this.$callback;
                    // The fields go out in a different order from the constructor's: scroll
                    // behavior second, retry action third.
                    ChartScreens.ChartScreen(navController, callback, retryAction, composer, changedFlags);
                    return lh.a0_2.a;
                }
            default:
                {
                    // Reached for every classId other than 0, negative values included. It makes
                    // exactly the call case 0 makes.
                    int changedFlags = androidx.compose.runtime.v_2.U(1);
                    androidx.navigation.NavHostController navController = this.$source;
                    RetryAction retryAction = this.$state;
                    androidx.compose.material3.TopAppBarScrollBehavior callback = this.$callback;
                    ChartScreens.ChartScreen(navController, callback, retryAction, composer, changedFlags);
                    return lh.a0_2.a;
                }
        }
    }
}
