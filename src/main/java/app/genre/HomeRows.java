/*
 * Groups four row lists (albums, videos, artists and community playlists) behind final fields and
 * gives them value semantics. equals and hashCode combine all four lists, and toString prints them
 * in that same order.
 */
package app.genre;

import java.util.ArrayList;
import java.util.List;

public final class HomeRows {
    public final ArrayList<com.obdenix.innertube.models.AlbumItem> albums;
    public final ArrayList<com.obdenix.innertube.models.ArtistItem> artists;
    public final ArrayList<com.obdenix.innertube.models.PlaylistItem> community;
    public final ArrayList<com.obdenix.innertube.models.SongItem> videos;

    /**
     * The parameter order is albums, videos, artists, community, which differs from the field
     * declaration order, so callers must follow this order. No argument may be null, because
     * hashCode and equals dereference every field.
     */
    public HomeRows(ArrayList albums, ArrayList videos, ArrayList artists, ArrayList community) {
        this.albums = albums;
        this.videos = videos;
        this.artists = artists;
        this.community = community;
    }

    /**
     * Returns the stored list itself rather than a copy. Changes made through it show up in this
     * object and change its hash.
     */
    public final List getAlbums() {
        return this.albums;
    }

    public final List getArtists() {
        return this.artists;
    }

    public final List getCommunity() {
        return this.community;
    }

    public final List getVideos() {
        return this.videos;
    }

    /** The tracks of the home rows (the "videos" row holds the catalog's tracks), as the home view model reads them. */
    public final List<com.obdenix.innertube.models.SongItem> getSongs() {
        return this.videos;
    }

    /** The playlists of the home rows (the community row), as the home view model reads them. */
    public final List<com.obdenix.innertube.models.PlaylistItem> getPlaylists() {
        return this.community;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in the order albums, videos, artists, community. With all four
        // lists empty (each hash 1) it gives ((1*31+1)*31+1)*31+1 = 30784.
        return this.community.hashCode() + ((this.artists.hashCode() + ((this.videos.hashCode() + (this.albums.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HomeRows(albums=");
        sb.append(this.albums);
        sb.append(", videos=");
        sb.append(this.videos);
        sb.append(", artists=");
        sb.append(this.artists);
        sb.append(", community=");
        sb.append(this.community);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRows)) {
            return false;
        }
        HomeRows homeRows = (HomeRows) obj;
        // Compares the lists pairwise in the same order as hashCode. Two instances holding
        // distinct ArrayLists with equal contents are therefore equal.
        return this.albums.equals(homeRows.albums) && this.videos.equals(homeRows.videos) && this.artists.equals(homeRows.artists) && this.community.equals(homeRows.community);
    }
}
