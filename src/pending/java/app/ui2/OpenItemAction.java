/*
 * Opens the detail screen for a LibraryEntry. Kind 0 treats the entry as an album and pushes the
 * album route; any other kind treats it as an artist and pushes the artist route.
 */
package app.ui2;

import app.db.entities.LibraryEntry;
import app.db.entities.AlbumEntry;
import app.db.entities.ArtistEntry;
import androidx.navigation.NavHostController;
import app.playback.ui.MediaUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenItemAction implements Function0 {
    public final LibraryEntry item;
    public final int kind;
    public final NavHostController navController;

    public OpenItemAction(NavHostController navController, LibraryEntry libraryEntry, int i) {
        this.kind = i;
        this.navController = navController;
        this.item = libraryEntry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The entry must match kind. A kind 0 action holding an ArtistEntry throws
                // ClassCastException, and so does a nonzero kind holding an AlbumEntry.
                AlbumEntry albumEntry = (AlbumEntry) this.item;
                MediaUtils.pushAlbumRoute(this.navController, albumEntry.album.id);
                break;
            default:
                ArtistEntry artistEntry = (ArtistEntry) this.item;
                MediaUtils.pushArtistRoute(this.navController, artistEntry.artist.id, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
