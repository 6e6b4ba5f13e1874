/*
 * Click action that opens an album screen. invoke reads the id of the album inside the stored
 * Album and passes it, with the stored NavHostController, to MediaUtils.pushAlbumRoute, then
 * returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import app.db.entities.Album;
import app.playback.ui.MediaUtils;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class CopyTextAction implements Function0 {
    public final NavHostController clipboard;
    public final Album playlist;
    public final int kind;

    public CopyTextAction(NavHostController navController, Album album, int i) {
        this.kind = i;
        this.clipboard = navController;
        this.playlist = album;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both kind values run the same steps, so the route does not depend on kind.
        switch (this.kind) {
            case 0:
                NavHostController navController = this.clipboard;
                String str2 = this.playlist.album.id;
                MediaUtils.pushAlbumRoute(navController, str2);
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = this.clipboard;
                String str3 = this.playlist.album.id;
                MediaUtils.pushAlbumRoute(navController2, str3);
                return Unit.INSTANCE;
        }
    }
}
