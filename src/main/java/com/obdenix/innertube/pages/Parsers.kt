/*
 * Turns innertube renderer objects into the YTItem family. List rows become albums, artists,
 * playlists, podcasts, episodes or songs; two-row cards become songs, albums, playlists, artists
 * or podcasts; watch-queue entries become songs. Each entry point picks the kind from the
 * navigation endpoint, then reads title, artists, album, year, duration and the explicit flag from
 * text runs through shared private helpers. A row lacking a title or an id gives null, and
 * shelfItems drops those nulls.
 */
package com.obdenix.innertube.pages

import com.obdenix.innertube.models.Album
import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.Artist
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.innertube.models.Badges
import com.obdenix.innertube.models.Continuation
import com.obdenix.innertube.models.EpisodeItem
import com.obdenix.innertube.models.MusicResponsiveListItemRenderer
import com.obdenix.innertube.models.MusicShelfRenderer
import com.obdenix.innertube.models.MusicTwoRowItemRenderer
import com.obdenix.innertube.models.NavigationEndpoint
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.PlaylistPanelVideoRenderer
import com.obdenix.innertube.models.PodcastItem
import com.obdenix.innertube.models.Run
import com.obdenix.innertube.models.Runs
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.ThumbnailRenderer
import com.obdenix.innertube.models.Thumbnails
import com.obdenix.innertube.models.WatchEndpoint
import com.obdenix.innertube.models.YTItem

/** Reading the innertube renderers into the item family. */
object Parsers {
    /**
     * Page-type strings compared against browse endpoint configs. Album and audiobook pages both
     * map to AlbumItem, and the three artist-like types all map to ArtistItem.
     */
    const val PAGE_ALBUM = "MUSIC_PAGE_TYPE_ALBUM"
    const val PAGE_AUDIOBOOK = "MUSIC_PAGE_TYPE_AUDIOBOOK"
    const val PAGE_ARTIST = "MUSIC_PAGE_TYPE_ARTIST"
    const val PAGE_USER_CHANNEL = "MUSIC_PAGE_TYPE_USER_CHANNEL"
    const val PAGE_LIBRARY_ARTIST = "MUSIC_PAGE_TYPE_LIBRARY_ARTIST"
    const val PAGE_PLAYLIST = "MUSIC_PAGE_TYPE_PLAYLIST"
    const val PAGE_PODCAST = "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE"
    const val PAGE_NON_MUSIC_AUDIO_TRACK = "MUSIC_PAGE_TYPE_NON_MUSIC_AUDIO_TRACK_PAGE"
    /**
     * The icon type that makes explicit() report true.
     */
    const val EXPLICIT_BADGE = "MUSIC_EXPLICIT_BADGE"
    /**
     * The musicVideoType that makes listItem return an EpisodeItem instead of a SongItem.
     * twoRowItem and queueItem do not check it.
     */
    const val VIDEO_TYPE_EPISODE = "MUSIC_VIDEO_TYPE_PODCAST_EPISODE"

    /**
     * Null whenever any link of the chain is missing, so an endpoint without a browse part has no
     * page type and falls through the page-type switches.
     */
    val NavigationEndpoint.pageType: String?
        get() = browseEndpoint?.browseEndpointContextSupportedConfigs?.browseEndpointContextMusicConfig?.pageType

    /**
     * Concatenates every run's text; e.g. runs "Song", " • ", "Artist" give "Song • Artist".
     * Absent runs and an empty result both give null.
     */
    val Runs?.text: String? get() = this?.runs?.joinToString("") { it.text }?.takeIf { it.isNotEmpty() }

    /**
     * Tries the three thumbnail renderers in this order and takes the first that yields a URL.
     */
    fun ThumbnailRenderer?.url(): String? =
        this?.musicThumbnailRenderer?.thumbnail?.url()
            ?: this?.croppedSquareThumbnailRenderer?.thumbnail?.url()
            ?: this?.musicAnimatedThumbnailRenderer?.backupRenderer?.thumbnail?.url()

    /**
     * Takes the last listed thumbnail; an empty list gives null.
     */
    fun Thumbnails?.url(): String? = this?.thumbnails?.lastOrNull()?.url

    /**
     * True only when some badge's icon type equals EXPLICIT_BADGE; a null list gives false.
     */
    fun List<Badges>?.explicit(): Boolean =
        this?.any { it.musicInlineBadgeRenderer?.icon?.iconType == EXPLICIT_BADGE } == true

    /**
     * Returns the token of the first continuation that carries nextContinuationData. Other kinds
     * are skipped, and a list without one gives null.
     */
    fun List<Continuation>?.token(): String? = this?.firstNotNullOfOrNull { it.nextContinuationData?.continuation }

    /** `"3:25"` / `"1:02:03"` as seconds. */
    fun parseDuration(text: String?): Int? {
        // Accepts only digits followed by one or two colon groups of one or two digits, so "215"
        // and "3:25:10:00" both return null.
        if (text == null || !text.matches(Regex("\\d+(:\\d{1,2}){1,2}"))) return null
        // Folds left to right, multiplying by 60: "1:02:03" gives (1*60+2)*60+3 = 3723. Groups
        // above 59 are not refused, so "1:75" gives 135.
        return text.split(':').fold(0) { acc, part -> acc * 60 + part.toInt() }
    }

    /**
     * Prefers runs linked to an artist, channel or library-artist page, keeping their browse ids.
     */
    private fun List<Run>.artists(): List<Artist> {
        val linked = filter {
            val type = it.navigationEndpoint?.pageType
            type == PAGE_ARTIST || type == PAGE_USER_CHANNEL || type == PAGE_LIBRARY_ARTIST
        }
        if (linked.isNotEmpty()) return linked.map { Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) }
        // Unlinked credits: the runs before the first " • " separator, without the joiners.
        return takeWhile { it.text != " • " }
            .filter { it.text != " & " && it.text != ", " && it.text.isNotBlank() }
            .map { Artist(it.text, null) }
    }

    /**
     * Takes the first run linked to an album page. The non-null assertions hold because a page
     * type can only be read through a browseEndpoint.
     */
    private fun List<Run>.album(): Album? = firstOrNull { it.navigationEndpoint?.pageType == PAGE_ALBUM }
        ?.let { Album(it.text, it.navigationEndpoint!!.browseEndpoint!!.browseId) }

    /**
     * Takes the last run that is exactly four digits; e.g. "Album", " • ", "2019" gives 2019,
     * while "2019 songs" is no match.
     */
    private fun List<Run>.year(): Int? = lastOrNull { it.text.matches(Regex("\\d{4}")) }?.text?.toInt()

    /** A row of a list shelf (search results, album and playlist tracks, library lists). */
    fun listItem(renderer: MusicResponsiveListItemRenderer): YTItem? {
        // Each flex column becomes its run list, with missing runs as empty, so later indexing
        // never meets null.
        val columns = renderer.flexColumns.map { it.musicResponsiveListItemFlexColumnRenderer.text.runs.orEmpty() }
        // The first run of the first column is the title; a row without it is dropped.
        val title = columns.getOrNull(0)?.firstOrNull()?.text ?: return null
        // All later columns are merged into one run list that the artist, album, year and count
        // helpers scan.
        val secondRuns = columns.drop(1).flatten()
        val thumbnail = renderer.thumbnail.url()
        val browse = renderer.navigationEndpoint?.browseEndpoint
        // Browse rows are typed by page type. In these branches browse is non-null, because
        // pageType is only readable through it.
        when (renderer.navigationEndpoint?.pageType) {
            PAGE_ALBUM, PAGE_AUDIOBOOK -> return AlbumItem(
                browseId = browse!!.browseId,
                playlistId = renderer.playEndpoint()?.playlistId,
                title = title,
                artists = secondRuns.artists(),
                year = secondRuns.year(),
                thumbnail = thumbnail,
                explicit = renderer.badges.explicit(),
            )
            PAGE_ARTIST, PAGE_USER_CHANNEL, PAGE_LIBRARY_ARTIST -> return ArtistItem(
                id = browse!!.browseId,
                title = title,
                thumbnail = thumbnail,
            )
            // The id loses a leading "VL" when present. The song count is the last run containing
            // any digit, kept as text.
            PAGE_PLAYLIST -> return PlaylistItem(
                id = browse!!.browseId.removePrefix("VL"),
                title = title,
                author = secondRuns.artists().firstOrNull(),
                songCountText = secondRuns.lastOrNull { it.text.any(Char::isDigit) }?.text,
                thumbnail = thumbnail,
                playEndpoint = renderer.playEndpoint(),
            )
            PAGE_PODCAST -> return PodcastItem(
                id = browse!!.browseId,
                title = title,
                author = secondRuns.artists().firstOrNull(),
                thumbnail = thumbnail,
            )
        }
        // Rows not matched above are treated as playable. The id comes from playlistItemData
        // first, then the play endpoint, and without either the row is dropped.
        val endpoint = renderer.playEndpoint()
        val videoId = renderer.playlistItemData?.videoId ?: endpoint?.videoId ?: return null
        val videoType = endpoint?.watchEndpointMusicSupportedConfigs?.watchEndpointMusicConfig?.musicVideoType
        // Duration comes from the first fixed column, else from the last subtitle run; either must
        // parse as a time, e.g. "3:25" gives 205.
        val duration = renderer.fixedColumns?.firstOrNull()?.musicResponsiveListItemFlexColumnRenderer?.text?.text
            ?.let(::parseDuration) ?: secondRuns.lastOrNull()?.text?.let(::parseDuration)
        if (videoType == VIDEO_TYPE_EPISODE) {
            return EpisodeItem(
                id = videoId,
                title = title,
                authorName = secondRuns.artists().firstOrNull()?.name,
                duration = duration,
                thumbnail = thumbnail,
                explicit = renderer.badges.explicit(),
                endpoint = endpoint,
                setVideoId = renderer.playlistItemData?.playlistSetVideoId,
            )
        }
        // A song without a play endpoint gets a bare WatchEndpoint for its id, so the endpoint is
        // never null.
        return SongItem(
            id = videoId,
            title = title,
            artists = secondRuns.artists(),
            album = secondRuns.album(),
            duration = duration,
            thumbnail = thumbnail,
            explicit = renderer.badges.explicit(),
            endpoint = endpoint ?: WatchEndpoint(videoId = videoId),
            setVideoId = renderer.playlistItemData?.playlistSetVideoId,
            musicVideoType = videoType,
        )
    }

    /**
     * Prefers the overlay play button, taking its watchEndpoint before its watchPlaylistEndpoint.
     * When the button has neither, or there is no button, the row's own watch endpoint is used.
     */
    private fun MusicResponsiveListItemRenderer.playEndpoint(): WatchEndpoint? =
        overlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer?.playNavigationEndpoint?.let {
            it.watchEndpoint ?: it.watchPlaylistEndpoint
        } ?: navigationEndpoint?.watchEndpoint

    /** A card of a carousel or grid (home feed, artist sections, library grids). */
    fun twoRowItem(renderer: MusicTwoRowItemRenderer): YTItem? {
        // A card without a first title run is dropped.
        val title = renderer.title.runs?.firstOrNull()?.text ?: return null
        val subtitle = renderer.subtitle?.runs.orEmpty()
        val thumbnail = renderer.thumbnailRenderer.url()
        val endpoint = renderer.navigationEndpoint
        // A watch endpoint makes the card a song whatever its page type. A watch endpoint without
        // a videoId drops the card instead of trying the browse path.
        endpoint.watchEndpoint?.let { watch ->
            val videoId = watch.videoId ?: return null
            return SongItem(
                id = videoId,
                title = title,
                artists = subtitle.artists(),
                album = subtitle.album(),
                thumbnail = thumbnail,
                explicit = renderer.subtitleBadges.explicit(),
                endpoint = watch,
                musicVideoType = watch.watchEndpointMusicSupportedConfigs?.watchEndpointMusicConfig?.musicVideoType,
            )
        }
        val browseId = endpoint.browseEndpoint?.browseId ?: return null
        // Unlike listItem's playEndpoint, the overlay's playlist endpoint is preferred here over
        // its single-video one.
        val play = renderer.thumbnailOverlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer
            ?.playNavigationEndpoint?.let { it.watchPlaylistEndpoint ?: it.watchEndpoint }
        // Page types outside the listed ones, including the non-music audio track type, yield
        // null.
        return when (endpoint.pageType) {
            PAGE_ALBUM, PAGE_AUDIOBOOK -> AlbumItem(
                browseId = browseId,
                playlistId = play?.playlistId,
                title = title,
                artists = subtitle.artists(),
                year = subtitle.year(),
                thumbnail = thumbnail,
                explicit = renderer.subtitleBadges.explicit(),
            )
            PAGE_PLAYLIST -> PlaylistItem(
                id = browseId.removePrefix("VL"),
                title = title,
                author = subtitle.artists().firstOrNull(),
                songCountText = subtitle.lastOrNull { it.text.any(Char::isDigit) }?.text,
                thumbnail = thumbnail,
                playEndpoint = play,
            )
            PAGE_ARTIST, PAGE_USER_CHANNEL, PAGE_LIBRARY_ARTIST -> ArtistItem(id = browseId, title = title, thumbnail = thumbnail)
            PAGE_PODCAST -> PodcastItem(
                id = browseId,
                title = title,
                author = subtitle.artists().firstOrNull(),
                thumbnail = thumbnail,
                playEndpoint = play,
            )
            else -> null
        }
    }

    /** An entry of a watch queue. */
    fun queueItem(renderer: PlaylistPanelVideoRenderer): SongItem? {
        // The id is the renderer's own videoId, else the navigation watch endpoint's; without
        // either the entry is skipped.
        val videoId = renderer.videoId ?: renderer.navigationEndpoint?.watchEndpoint?.videoId ?: return null
        val byline = renderer.longBylineText?.runs.orEmpty()
        val endpoint = renderer.navigationEndpoint?.watchEndpoint
        // A missing title also returns null, from inside the constructor arguments. Duration is
        // null when lengthText does not parse.
        return SongItem(
            id = videoId,
            title = renderer.title.text ?: return null,
            artists = byline.artists(),
            album = byline.album(),
            duration = parseDuration(renderer.lengthText.text),
            thumbnail = renderer.thumbnail.url(),
            explicit = renderer.badges.explicit(),
            endpoint = endpoint ?: WatchEndpoint(videoId = videoId),
            setVideoId = renderer.playlistSetVideoId,
            musicVideoType = endpoint?.watchEndpointMusicSupportedConfigs?.watchEndpointMusicConfig?.musicVideoType,
        )
    }

    /**
     * Rows without a list-item renderer, and rows listItem rejects, are left out, so the result
     * can be shorter than contents. Null contents give an empty list.
     */
    fun shelfItems(contents: List<MusicShelfRenderer.Content>?): List<YTItem> =
        contents.orEmpty().mapNotNull { content -> content.musicResponsiveListItemRenderer?.let(::listItem) }
}
