/*
 * Groups three podcast row lists (featured, top podcasts, trending episodes) into one value.
 * equals, hashCode and toString all cover the three lists in that order.
 */
package app.genre;

import java.util.ArrayList;

public final class PodcastHomeRows {
    public final ArrayList featured;
    public final ArrayList topPodcasts;
    public final ArrayList trendingEpisodes;

    public PodcastHomeRows(
        ArrayList featured,
        ArrayList topPodcasts,
        ArrayList trendingEpisodes
    ) {
        this.featured = featured;
        this.topPodcasts = topPodcasts;
        this.trendingEpisodes = trendingEpisodes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PodcastHomeRows) {
                PodcastHomeRows other = (PodcastHomeRows)obj;
                // Each list is compared with ArrayList.equals, so element order and contents both
                // matter; a null list field throws here.
                if (featured.equals(other.featured) &&
                    topPodcasts.equals(other.topPodcasts) &&
                    trendingEpisodes.equals(other.trendingEpisodes)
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
        int result = featured.hashCode();
        // The list hashes fold left to right, so with hashes a, b and c the result is 31*(31*a +
        // b) + c.
        result = 31 * result + topPodcasts.hashCode();
        result = 31 * result + trendingEpisodes.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return
            "PodcastHomeRows(featured=" + featured +
            ", topPodcasts=" + topPodcasts +
            ", trendingEpisodes=" + trendingEpisodes +
            ")";
    }
}
