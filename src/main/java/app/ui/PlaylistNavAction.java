/*
 * Click action that navigates from a playlist entry to its screen. It picks an online route keyed
 * by the browse id or a local route keyed by the playlist id. The choice uses three values from
 * the stored AlbumDetails: isEditable, the local songCount and the nullable remoteSongCount. The
 * route string goes to the stored NavHostController.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import app.db.entities.AlbumDetails;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class PlaylistNavAction implements Function0 {
    public final int kind;
    public final NavHostController navigator;
    public final AlbumDetails playlistState;

    public PlaylistNavAction(int i, AlbumDetails albumDetails, NavHostController navController) {
        this.kind = i;
        this.playlistState = albumDetails;
        this.navigator = navController;
    }

    // Opens either the online or the local playlist route
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both kind values run identical branches, so kind does not change the chosen route.
        switch (this.kind) {
            case 0:
                AlbumDetails albumDetails = this.playlistState;
                boolean z = albumDetails.playlist.isEditable;
                NavHostController navController = this.navigator;
                // Only a non-editable playlist with no local songs can take the online route; for
                // example, isEditable false, songCount 0 and remoteSongCount null opens
                // online_playlist/ followed by the browse id.
                if (!z && albumDetails.songCount == 0) {
                    Integer num = albumDetails.playlist.remoteSongCount;
                    // A remote count of exactly 0 falls through to the local route, while null or
                    // any other number takes the online route.
                    if (num == null || num.intValue() != 0) {
                        String str = albumDetails.playlist.browseId;
                        k8.y_2_static.c(navController, "online_playlist/" + str);
                        return Unit.INSTANCE;
                    }
                }
                // Editable playlists, playlists with local songs, and playlists whose remote count
                // is 0 all end here, on local_playlist/ followed by the playlist id.
                k8.y_2_static.c(navController, "local_playlist/" + albumDetails.playlist.id);
                return Unit.INSTANCE;
            default:
                AlbumDetails albumDetails2 = this.playlistState;
                boolean z2 = albumDetails2.playlist.isEditable;
                NavHostController navController2 = this.navigator;
                if (!z2 && albumDetails2.songCount == 0) {
                    Integer num2 = albumDetails2.playlist.remoteSongCount;
                    if (num2 == null || num2.intValue() != 0) {
                        String str2 = albumDetails2.playlist.browseId;
                        k8.y_2_static.c(navController2, "online_playlist/" + str2);
                        return Unit.INSTANCE;
                    }
                }
                k8.y_2_static.c(navController2, "local_playlist/" + albumDetails2.playlist.id);
                return Unit.INSTANCE;
        }
    }
}
