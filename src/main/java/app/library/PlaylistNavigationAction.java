/*
 * A no-argument callback that passes the stored navigator and a route string chosen by actionId to
 * k8.y_2_static.c, then returns a kotlin.Unit value.
 */
package app.library;

import com.talvito.ellavan.MainActivity;

public final class PlaylistNavigationAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the route; 0 through 9 are explicit cases and any other value uses the default
     * route.
     */
    public final int actionId;
    public final androidx.navigation.NavHostController navigator;

    public PlaylistNavigationAction(androidx.navigation.NavHostController navigator, int actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        // The Unit value is read once and returned from every branch.
        kotlin.Unit unit = lh.a0_2.a;
        androidx.navigation.NavHostController navigator = this.navigator;
        // Several ids share a route: 0 and 1 give auto_playlist/liked; 2 and 3 give
        // cache_playlist/cached; 4, 5 and 7 give auto_playlist/downloaded; 6 gives history; 8
        // gives downloaded_videos; 9 gives auto_playlist/downloaded_episodes.
        switch (actionId) {
            case 0:
                k8.y_2_static.c(navigator, "auto_playlist/liked");
                return unit;
            case 1:
                k8.y_2_static.c(navigator, "auto_playlist/liked");
                return unit;
            case 2:
                k8.y_2_static.c(navigator, "cache_playlist/cached");
                return unit;
            case 3:
                k8.y_2_static.c(navigator, "cache_playlist/cached");
                return unit;
            case 4:
                k8.y_2_static.c(navigator, "auto_playlist/downloaded");
                return unit;
            case 5:
                k8.y_2_static.c(navigator, "auto_playlist/downloaded");
                return unit;
            case 6:
                int i = MainActivity.state;
                k8.y_2_static.c(navigator, "history");
                return unit;
            case 7:
                k8.y_2_static.c(navigator, "auto_playlist/downloaded");
                return unit;
            case 8:
                k8.y_2_static.c(navigator, "downloaded_videos");
                return unit;
            case 9:
                k8.y_2_static.c(navigator, "auto_playlist/downloaded_episodes");
                return unit;
            // Catches every other actionId, negative numbers included, and uses status_downloads.
            default:
                k8.y_2_static.c(navigator, "status_downloads");
                return unit;
        }
    }
}
