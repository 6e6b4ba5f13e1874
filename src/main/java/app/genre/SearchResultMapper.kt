/*
 * Turns Ellavan search response objects into the app's list item types and assembles shelves and a
 * thumbnail mosaic from them. The result functions share one pipeline: drop entries with a blank
 * id or videoId, convert each entry, remove duplicates keeping the first, then pass the list
 * through applyContentFilter, which reads the shared ContentFilterState. Missing thumbnails on
 * tracks and episodes fall back to a URL built from the video id. The plain wrappers at the end
 * expose the extension mappers as ordinary functions, and JvmName keeps them from clashing on the
 * JVM with the extensions.
 */
package app.genre

import app.artist.ContentFilters
import app.items.AlbumItem
import app.items.AlbumItem2
import app.items.AlbumItem3
import app.items.DownloadItem
import app.items.DownloadManager
import app.items.PodcastChannel
import app.items.PodcastInfo
import app.items.SongItem
import app.items.SongRef
import app.sections.SectionItems
import app.util.filterSongs
import app.util.singletonListOf
import com.talvito.ellavan.search.EllavanAlbum
import com.talvito.ellavan.search.EllavanArtist
import com.talvito.ellavan.search.EllavanPlaylist
import com.talvito.ellavan.search.EllavanPodcastEpisode
import com.talvito.ellavan.search.EllavanPodcastShow
import com.talvito.ellavan.search.EllavanSearchResponse
import com.talvito.ellavan.search.EllavanTrack
import com.talvito.ellavan.utils.ContentFilterState

internal object SearchResultMapper {
    /**
     * Matches a whole size suffix that starts with s or w followed by digits, such as
     * "w544-h544-l90" or "s120". Anything after the digits is accepted.
     */
    private val sizeParamsRegex = Regex("[sw]\\d+.*")

    internal fun albumResults(response: EllavanSearchResponse): ArrayList<AlbumItem> {
        val cat = response.categories
        // Albums come before singles, so when an album and a single share a title, distinctBy
        // keeps the album. Titles, not ids, decide duplicates here.
        return (cat.albums + cat.singles)
            .filter { it.id.isNotBlank() }
            .map { it.toAlbumItem() }
            .distinctBy { it.title }
            .applyContentFilter()
    }

    /**
     * The count goes to formatSongCount only when it is above zero, so null, 0 and negative counts
     * all yield null text. A blank artist gives no SongRef. Duplicates are removed by id, keeping
     * the first.
     */
    internal fun playlistResults(results: List<EllavanPlaylist>, formatSongCount: (Int) -> String?): ArrayList<DownloadManager> {
        return results
            .filter { it.id.isNotBlank() }
            .map { playlist ->
                DownloadManager(
                    playlist.id,
                    playlist.title,
                    playlist.artist.takeIf { it.isNotBlank() }?.let { SongRef(it, null) },
                    playlist.songCount?.takeIf { it > 0 }?.let(formatSongCount),
                    playlist.thumbnail,
                    null,
                    null,
                    null,
                    false,
                )
            }
            .distinctBy { it.id }
            .applyContentFilter()
    }

    internal fun artistResults(response: EllavanSearchResponse): ArrayList<AlbumItem2> {
        return response.categories.artists
            .filter { it.id.isNotBlank() }
            .map { it.toArtistItem() }
            .distinctBy { it.id }
            .applyContentFilter()
    }

    /**
     * filterSongs runs with isExplicit before deduplication, so only the tracks it keeps compete
     * for an id. The first surviving track per id wins.
     */
    internal fun trackResults(results: List<EllavanTrack>, isExplicit: Boolean, displaySpeed: Boolean): ArrayList<SongItem> {
        return results
            .filter { it.videoId.isNotBlank() }
            .map { it.toTrackItem(displaySpeed) }
            .filterSongs(isExplicit)
            .distinctBy { it.id }
            .applyContentFilter()
    }

    /**
     * Deduplicates by title rather than id, so two different albums sharing a title collapse to
     * the first one.
     */
    internal fun albumListResults(results: List<EllavanAlbum>): ArrayList<AlbumItem> {
        return results
            .filter { it.id.isNotBlank() }
            .map { it.toAlbumItem() }
            .distinctBy { it.title }
            .applyContentFilter()
    }

    /**
     * Runs the same steps as albumListResults.
     */
    internal fun singleListResults(results: List<EllavanAlbum>): ArrayList<AlbumItem> {
        return results
            .filter { it.id.isNotBlank() }
            .map { it.toAlbumItem() }
            .distinctBy { it.title }
            .applyContentFilter()
    }

    /**
     * The author SongRef carries the show's channelId. It is null when the author is null or
     * blank.
     */
    internal fun podcastShowResults(results: List<EllavanPodcastShow>): ArrayList<PodcastInfo> {
        return results
            .filter { it.id.isNotBlank() }
            .map { show ->
                PodcastInfo(
                    id = show.id,
                    title = show.name,
                    author = show.author?.takeIf { it.isNotBlank() }
                        ?.let { SongRef(it, id = show.channelId) },
                    episodeCountText = show.episodeCountText,
                    thumbnail = show.thumbnail,
                    description = null,
                    playEndpoint = null,
                    channelId = show.channelId,
                    categories = null,
                )
            }
            .distinctBy { it.id }
            .applyContentFilter()
    }

    /**
     * An episode gets a podcast link only when podcastId is non-blank, with the name falling back
     * to empty text. A duration of 0 or less becomes null, and a null or blank thumbnail is
     * replaced by thumbnailUrl of the video id.
     */
    internal fun podcastEpisodeResults(results: List<EllavanPodcastEpisode>): ArrayList<AlbumItem3> {
        return results
            .filter { it.videoId.isNotBlank() }
            .map { episode ->
                AlbumItem3(
                    id = episode.videoId,
                    title = episode.title,
                    author = episode.podcastName
                        ?.takeIf { it.isNotBlank() }
                        ?.let { SongRef(it, episode.channelId) },
                    podcast = episode.podcastId?.takeIf { it.isNotBlank() }
                        ?.let { PodcastChannel(name = episode.podcastName.orEmpty(), id = it) },
                    duration = episode.durationSeconds.takeIf { it > 0 },
                    publishedAt = episode.publishedAt,
                    thumbnail = episode.thumbnail?.ifBlank { null } ?: thumbnailUrl(episode.videoId),
                    description = null,
                )
            }
            .distinctBy { it.id }
            .applyContentFilter()
    }

    // Drops items hidden by the current content filter settings.
    internal fun <T : DownloadItem> List<T>.applyContentFilter(): ArrayList<T> {
        // The filter state is read once, so every item in a call is checked against the same
        // settings. Order is kept and a new list is returned.
        val filterState = ContentFilterState.current
        return filterTo(ArrayList()) { !ContentFilters.isBlocked(it.title, filterState) }
    }

    // Collects up to five distinct thumbnails; fewer than three yield no mosaic.
    internal fun buildMosaic(sections: PageInfo): List<String> {
        // Artists are taken first, then playlists, then albums. Each URL is stripped of its size
        // suffix before distinct, so one image at two sizes counts once. For example, seven
        // distinct images give the first five, and two give an empty list.
        return sections.artists.asSequence().map { it.thumbnail }
            .plus(sections.playlists.asSequence().map { it.thumbnail })
            .plus(sections.albums.asSequence().map { it.thumbnail })
            .filterNotNull().filter { it.isNotBlank() }
            .map(::mosaicVariant)
            .distinct()
            .take(5)
            .toList()
            .takeIf { it.size >= 3 } ?: emptyList()
    }

    // Removes the size parameters from a thumbnail URL.
    internal fun mosaicVariant(url: String): String {
        // With no '=' the suffix is empty and fails the regex, so the URL is unchanged. For
        // example, ".../img=w120-h120" becomes ".../img", while ".../img=abc" stays as is.
        val params = url.substringAfterLast('=', "")
        return if (sizeParamsRegex.matches(params)) url.substringBeforeLast('=') else url
    }

    // Adds a section with at most eight items, skipping empty ones.
    internal fun MutableList<in SectionItems>.addShelf(
        type: String,
        items: ArrayList<out Any>,
    ) {
        // For example, ten items add one section with the first eight, and an empty list adds
        // nothing.
        items.take(8).takeIf { it.isNotEmpty() }?.let {
            add(SectionItems(title = type, items = it))
        }
    }

    internal fun thumbnailUrl(videoId: String): String = "https://i.ytimg.com/vi/$videoId/hqdefault.jpg"

    /**
     * Unlike albums, the artist SongRef is built even when the name is blank, while the album link
     * needs a non-blank id. When displaySpeed is true, VIDEO_TYPE is used instead of the ATV type.
     */
    internal fun EllavanTrack.toTrackItem(displaySpeed: Boolean): SongItem =
        SongItem(
            id = videoId,
            title = title,
            artists = singletonListOf(SongRef(name = artist, id = artistId)),
            album = album?.takeIf { it.id.isNotBlank() }
                ?.let { PodcastChannel(name = it.name, id = it.id) },
            duration = durationSeconds,
            thumbnail = thumbnail?.ifBlank { null } ?: thumbnailUrl(videoId),
            explicit = explicit,
            endpoint = null,
            musicVideoType = if (displaySpeed) VIDEO_TYPE else SongItem.MUSIC_VIDEO_TYPE_ATV,
        )

    /**
     * A null playlistId falls back to the browse id and a null thumbnail to an empty string.
     * explicit is always false, and a blank artist leaves artists null.
     */
    internal fun EllavanAlbum.toAlbumItem(): AlbumItem {
        val artistText = artist
        return AlbumItem(
            browseId = id,
            playlistId = playlistId ?: id,
            title = title,
            artists = if (artistText.isBlank()) null else singletonListOf(SongRef(artistText, artistId)),
            year = year,
            thumbnail = thumbnail ?: "",
            explicit = false,
        )
    }

    /**
     * Only id, name and thumbnail carry over; the channel and every endpoint stay null.
     */
    internal fun EllavanArtist.toArtistItem(): AlbumItem2 =
        AlbumItem2(
            id = id,
            title = name,
            thumbnail = thumbnail,
            channelId = null,
            playEndpoint = null,
            shuffleEndpoint = null,
            radioEndpoint = null,
        )
    // ---- the mapper's functions in the form MusicRepository calls them ----------------------------

    /** `MUSIC_VIDEO_TYPE_OMV`: what the video rows' items are marked with. */
    private const val VIDEO_TYPE = "MUSIC_VIDEO_TYPE_OMV"

    /**
     * Needs no JvmName because its name differs from the toTrackItem extension it calls.
     */
    internal fun toSongItem(track: EllavanTrack, displaySpeed: Boolean): SongItem = track.toTrackItem(displaySpeed)

    /**
     * Without the JvmName, this function and the EllavanAlbum.toAlbumItem extension would compile
     * to the same JVM method signature. The same holds for the wrappers below.
     */
    @JvmName("toAlbumItemCall")
    internal fun toAlbumItem(album: EllavanAlbum): AlbumItem = album.toAlbumItem()

    @JvmName("toArtistItemCall")
    internal fun toArtistItem(artist: EllavanArtist): AlbumItem2 = artist.toArtistItem()

    @JvmName("applyContentFilterCall")
    internal fun <T : DownloadItem> applyContentFilter(items: List<T>): ArrayList<T> = items.applyContentFilter()

    @JvmName("addShelfCall")
    internal fun addShelf(sections: MutableList<in SectionItems>, type: String, items: ArrayList<out Any>) = sections.addShelf(type, items)

    /** A genre page's albums or singles: the album list results. */
    internal fun genreAlbumResults(results: List<EllavanAlbum>): ArrayList<AlbumItem> = albumListResults(results)
}
