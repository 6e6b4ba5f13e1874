package app.prefs

import app.artist.ContentFilterCache
import app.db.entities.GlanceElement
import app.db.entities.TrackEntity
import com.talvito.ellavan.utils.ContentFilterConfig
import tasks.ListBuilder

object SearchFilter {

    /**
     * Keeps the elements whose artist is unknown to the cache or passes the content filter [config],
     * then narrows the result by [query] when it is not blank.
     */
    fun filterArtists(
        list: List<GlanceElement>,
        config: ContentFilterConfig,
        query: String,
    ): List<GlanceElement> {
        // An artist missing from the cache is kept; only a cached entry that fails the filter
        // removes it.
        val filtered =
            list.filter { ContentFilterCache.cache[it.artist.id]?.let { item -> ContentFilterCache.matchesFilter(item, config) } != false }
        // Matching ignores case, so "abc" finds an artist named "ABC".
        return if (query.isBlank()) filtered else filtered.filter { it.artist.name.contains(query, ignoreCase = true) }
    }

    /**
     * Drops videos unless [config] allows them, then narrows the result by [query] when it is not blank.
     */
    fun filterTracks(
        tracks: Iterable<TrackEntity>,
        config: ContentFilterConfig,
        query: String
    ): List<TrackEntity> {
        // Non-video tracks always pass; videos pass only when the config allows them.
        val t = tracks.filter { if (it.isVideo) ListBuilder.allowsVideos(config) else true }
        // A blank query keeps every remaining track.
        return t.filter { query.isBlank() || it.title.contains(query, ignoreCase = true) }
    }
}
