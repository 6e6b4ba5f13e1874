package app.prefs

import app.artist.ChannelRegistry
import app.db.entities.Artist
import app.db.entities.Podcast
import app.filters.toChannelFilters
import com.talvito.ellavan.utils.ContentFilterConfig

/**
 * Merges podcasts, channels and [list] into one [SongInfo] list.
 *
 * - Podcasts without a non-blank browseId are skipped.
 * - Entries disabled in [contentFilters] are removed from the result.
 *
 * Stable, order-preserving de-duplication is applied by [SongInfo.id].
 */
class ChannelFilterFunction {
    suspend operator fun invoke(
        list: List<SongInfo>,
        podcasts: List<Podcast>,
        channels: List<Artist>,
        contentFilters: ContentFilterConfig,
    ): List<SongInfo> {
        // Channels map onto SongInfo by id, name and thumbnail with no filtering; only podcasts
        // need a browseId check.
        val channelIds = channels.map { SongInfo(it.id, it.name, it.thumbnailUrl) }

        // Convert Podcast entities to SongInfo. browseId serves as the id.
        val podcastEntries = podcasts.mapNotNull { podcast ->
            val bid = podcast.browseId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            SongInfo(bid, podcast.title ?: podcast.name, podcast.thumbnailUrl)
        }

        // Order is podcasts, then channels, then list. On duplicate ids distinctBy keeps the first
        // entry, so a podcast wins over a channel or list item with the same id.
        val merged = (podcastEntries + channelIds + list)
            .filter { ChannelRegistry.isChannelEnabled(it.id, contentFilters.toChannelFilters()) }
            .distinctBy { it.id }

        return merged
    }
}
