/*
 * Groups three video row lists (trending, new videos, artists) into one value. equals, hashCode
 * and toString cover all three lists in that order.
 */
package app.genre;

import java.util.ArrayList;

public final class VideoHomeRows {
    public final ArrayList trending;
    public final ArrayList newVideos;
    public final ArrayList artists;

    public VideoHomeRows(
        ArrayList trending,
        ArrayList newVideos,
        ArrayList artists
    ) {
        this.trending = trending;
        this.newVideos = newVideos;
        this.artists = artists;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoHomeRows) {
                VideoHomeRows other = (VideoHomeRows)obj;
                // The lists compare element by element in order, and a null field throws here
                // rather than comparing as equal.
                if (trending.equals(other.trending) && newVideos.equals(other.newVideos) &&
                    artists.equals(other.artists)
                ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = trending.hashCode();
        // With list hashes a, b and c the result is 31*(31*a + b) + c, the same fold
        // PodcastHomeRows uses.
        result = 31 * result + newVideos.hashCode();
        result = 31 * result + artists.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return
            "VideoHomeRows(trending=" + trending +
            ", newVideos=" + newVideos +
            ", artists=" + artists +
            ")";
    }
}
