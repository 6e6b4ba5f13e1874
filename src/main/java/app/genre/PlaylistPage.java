/*
 * Pairs a playlist with its songs list; equality, hash and text form all derive from the two final
 * fields.
 */
package app.genre;

import java.util.ArrayList;

import com.obdenix.innertube.models.PlaylistItem;

public final class PlaylistPage {
    public final PlaylistItem playlist;
    public final ArrayList songs;

    public PlaylistPage(PlaylistItem playlist, ArrayList songs) {
        this.playlist = playlist;
        this.songs = songs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaylistPage) {
                PlaylistPage other = (PlaylistPage)obj;
                // Both fields must be non-null, since equals is called on them directly; a null
                // playlist or songs throws here.
                if (playlist.equals(other.playlist) && songs.equals(other.songs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = playlist.hashCode();
        // With playlist hash h and songs hash s, the result is 31*h + s.
        result = 31 * result + songs.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // toString reports the class as EllavanPlaylistPage.
        return "EllavanPlaylistPage(playlist=" + playlist + ", songs=" + songs + ")";
    }
}
