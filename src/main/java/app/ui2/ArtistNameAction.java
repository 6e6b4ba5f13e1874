/*
 * Implements a no-argument Kotlin callback that opens the album of the stored Album entity by
 * passing theme.album.id and the controller in scope to MediaUtils.pushAlbumRoute, then returns
 * Unit. Every branch of the switch makes that same call, so kind does not change the outcome.
 */
package app.ui2;

import kotlin.Unit;

public final class ArtistNameAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks a switch branch in invoke, but all branches, including default, are identical, so any
     * int value gives the same navigation.
     */
    public final int kind;
    public final androidx.navigation.NavHostController scope;
    public final app.db.entities.Album theme;

    public ArtistNameAction(androidx.navigation.NavHostController navController, app.db.entities.Album album, int i) {
        this.kind = i;
        this.scope = navController;
        this.theme = album;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.navigation.NavHostController navController = this.scope;
                // The id is read from the nested album object each time invoke runs, not when the
                // callback is constructed.
                String str = this.theme.album.id;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController, str);
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.NavHostController navController2 = this.scope;
                String str2 = this.theme.album.id;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController2, str2);
                return Unit.INSTANCE;
            case 2:
                androidx.navigation.NavHostController navController3 = this.scope;
                String str3 = this.theme.album.id;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController3, str3);
                return Unit.INSTANCE;
            case 3:
                androidx.navigation.NavHostController navController4 = this.scope;
                String str4 = this.theme.album.id;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController4, str4);
                return Unit.INSTANCE;
            default:
                androidx.navigation.NavHostController navController5 = this.scope;
                String str5 = this.theme.album.id;
                app.playback.ui.MediaUtils.pushAlbumRoute(navController5, str5);
                return Unit.INSTANCE;
        }
    }
}
