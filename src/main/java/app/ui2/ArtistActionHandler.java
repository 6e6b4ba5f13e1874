/*
 * Implements a no-argument Kotlin callback that opens an album screen for the AlbumItem in scope,
 * with kind choosing one of two routing paths. Kinds 0 and 2 hand the item's browseId to
 * MediaUtils.pushAlbumRoute together with the navigator. Kind 1 and every other value build a
 * route from the whole item with AlbumMapper.albumRoute and pass it to k8.y_2_static.c. Each path
 * returns Unit.
 */
package app.ui2;

import kotlin.Unit;

public final class ArtistActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.navigation.NavHostController navigator;
    /**
     * The item is fixed at construction, and each invoke either reads its browseId or passes the
     * whole item, depending on kind.
     */
    public final com.obdenix.innertube.models.AlbumItem scope;

    public ArtistActionHandler(androidx.navigation.NavHostController navController, com.obdenix.innertube.models.AlbumItem albumItem, int i) {
        this.kind = i;
        this.navigator = navController;
        this.scope = albumItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.navigation.NavHostController navController = this.navigator;
                com.obdenix.innertube.models.AlbumItem albumItem = this.scope;
                String str = albumItem.browseId;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController, str);
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.NavHostController navController2 = this.navigator;
                com.obdenix.innertube.models.AlbumItem albumItem2 = this.scope;
                String albumRoute = app.prefs.AlbumMapper.albumRoute(albumItem2);
                k8.y_2_static.c(navController2, albumRoute);
                return Unit.INSTANCE;
            case 2:
                androidx.navigation.NavHostController navController3 = this.navigator;
                com.obdenix.innertube.models.AlbumItem albumItem3 = this.scope;
                String str2 = albumItem3.browseId;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController3, str2);
                return Unit.INSTANCE;
            // Reached by kind 3 and by any value not matched above, such as 7, so it repeats the
            // kind 1 path.
            default:
                androidx.navigation.NavHostController navController4 = this.navigator;
                com.obdenix.innertube.models.AlbumItem albumItem4 = this.scope;
                String albumRoute2 = app.prefs.AlbumMapper.albumRoute(albumItem4);
                k8.y_2_static.c(navController4, albumRoute2);
                return Unit.INSTANCE;
        }
    }
}
