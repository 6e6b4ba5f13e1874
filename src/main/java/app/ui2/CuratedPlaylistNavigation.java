/*
 * Builds a route to a curated playlist screen and navigates the held controller to it when
 * invoked. The playlist id is passed through Uri.encode so reserved characters stay inside one
 * path segment; for example, an id of "a b/c" becomes the route "ellavan_playlist/a%20b%2Fc".
 */
package app.ui2;

import android.net.Uri;
import com.talvito.ellavan.search.EllavanCuratedPlaylist;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class CuratedPlaylistNavigation implements Function0 {
    public final int $flags;
    public final EllavanCuratedPlaylist playlist;
    public final NavHostController viewModel;

    public CuratedPlaylistNavigation(NavHostController navController, EllavanCuratedPlaylist ellavanCuratedPlaylist, int i) {
        this.$flags = i;
        this.viewModel = navController;
        this.playlist = ellavanCuratedPlaylist;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same route and return Unit, so any flag value, including
        // unexpected ones, gives the same navigation.
        switch (this.$flags) {
            case 0: {
                String route = "ellavan_playlist/" + Uri.encode(this.playlist.getId());
                k8.y_2_static.navigate(this.viewModel, route);
                return Unit.INSTANCE;
            }
            default: {
                String route = "ellavan_playlist/" + Uri.encode(this.playlist.getId());
                k8.y_2_static.navigate(this.viewModel, route);
                return Unit.INSTANCE;
            }
        }
    }
}
