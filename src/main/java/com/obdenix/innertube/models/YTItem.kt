package com.obdenix.innertube.models

/**
 * The innertube item family: what search results, library pages, shelves and queues hold. The code reads
 * these under many names (`xe.DownloadItem`, `app.models.SongItem`, `app.innertube.serializers.AlbumItem` ...);
 * each of those names is pointed at the one class here (Kotlin typealias / Java jrename `type` row).
 * Java reads the type-specific values as fields, hence `@JvmField`.
 */
sealed class YTItem {
    abstract val id: String
    abstract val title: String
    abstract val thumbnail: String?
    abstract val explicit: Boolean
    abstract val shareLink: String

    /** The title, as Java reads it (`item.getName()`). */
    val name: String get() = title
}

/** An artist or author credit: a name, and the browse id of its channel when known (`xe.Author`). */
data class Artist(
    @JvmField val name: String,
    @JvmField val id: String? = null,
) {
    /** An author's own picture: the pages and the catalog give none, so readers fall back to the item's. */
    val thumbnail: String? get() = null
}

/** The album a song belongs to. */
data class Album(
    @JvmField val name: String,
    @JvmField val id: String,
)

data class SongItem(
    override val id: String,
    override val title: String,
    @JvmField val artists: List<Artist> = emptyList(),
    @JvmField val album: Album? = null,
    /** Length in seconds. */
    @JvmField val duration: Int? = null,
    override val thumbnail: String? = null,
    override val explicit: Boolean = false,
    @JvmField val endpoint: WatchEndpoint? = null,
    /** The id of this entry inside a playlist (needed to remove or move it there). */
    @JvmField val setVideoId: String? = null,
    /** `MUSIC_VIDEO_TYPE_ATV` (song), `..._OMV`/`..._UGC` (video), `..._PODCAST_EPISODE` ... */
    @JvmField val musicVideoType: String? = null,
) : YTItem() {
    override val shareLink: String get() = "https://music.youtube.com/watch?v=$id"
    val isVideo: Boolean get() = musicVideoType != null && musicVideoType != MUSIC_VIDEO_TYPE_ATV

    companion object {
        const val MUSIC_VIDEO_TYPE_ATV = "MUSIC_VIDEO_TYPE_ATV"
    }
}

data class AlbumItem(
    @JvmField val browseId: String,
    @JvmField val playlistId: String? = null,
    override val title: String,
    @JvmField val artists: List<Artist>? = null,
    @JvmField val year: Int? = null,
    override val thumbnail: String? = null,
    override val explicit: Boolean = false,
) : YTItem() {
    override val id: String get() = browseId
    override val shareLink: String get() = "https://music.youtube.com/browse/$browseId"
}

data class PlaylistItem(
    override val id: String,
    override val title: String,
    @JvmField val author: Artist? = null,
    @JvmField val songCountText: String? = null,
    override val thumbnail: String? = null,
    @JvmField val playEndpoint: WatchEndpoint? = null,
    @JvmField val shuffleEndpoint: WatchEndpoint? = null,
    @JvmField val radioEndpoint: WatchEndpoint? = null,
    @JvmField val isEditable: Boolean = false,
) : YTItem() {
    override val explicit: Boolean get() = false
    override val shareLink: String get() = "https://music.youtube.com/playlist?list=$id"
}

data class ArtistItem(
    override val id: String,
    override val title: String,
    override val thumbnail: String? = null,
    @JvmField val channelId: String? = null,
    @JvmField val playEndpoint: WatchEndpoint? = null,
    @JvmField val shuffleEndpoint: WatchEndpoint? = null,
    @JvmField val radioEndpoint: WatchEndpoint? = null,
) : YTItem() {
    override val explicit: Boolean get() = false
    override val shareLink: String get() = "https://music.youtube.com/channel/$id"
}

data class PodcastItem(
    override val id: String,
    override val title: String,
    @JvmField val author: Artist? = null,
    @JvmField val episodeCountText: String? = null,
    override val thumbnail: String? = null,
    @JvmField val description: String? = null,
    @JvmField val playEndpoint: WatchEndpoint? = null,
    /** The channel that publishes the show. */
    @JvmField val channelId: String? = null,
    /** The show's categories (the Ellavan catalog's podcast page gives them). */
    @JvmField val categories: List<String>? = null,
) : YTItem() {
    override val explicit: Boolean get() = false
    override val shareLink: String get() = "https://music.youtube.com/browse/$id"
}

data class EpisodeItem(
    override val id: String,
    override val title: String,
    @JvmField val authorName: String? = null,
    @JvmField val podcast: Album? = null,
    /** Length in seconds. */
    @JvmField val duration: Int? = null,
    override val thumbnail: String? = null,
    override val explicit: Boolean = false,
    @JvmField val endpoint: WatchEndpoint? = null,
    @JvmField val setVideoId: String? = null,
    /** The show's channel as a credit (name and channel id), where the source gives it. */
    @JvmField val author: Artist? = null,
    /** The release date (`yyyy-MM-dd`), where the source gives it. */
    @JvmField val publishedAt: String? = null,
    @JvmField val description: String? = null,
) : YTItem() {
    override val shareLink: String get() = "https://music.youtube.com/watch?v=$id"
}
