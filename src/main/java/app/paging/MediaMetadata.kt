package app.paging

import java.io.Serializable

/**
 * The player's own description of one queue item: the song (or video, or podcast episode) id, its
 * title, artists, length in seconds (-1 when unknown), cover, album and the flags the UI and the
 * filters read. It rides on each media3 MediaItem as its tag (see app.extensions) and is written
 * whole into persistent_queue.data, so it and every field type stay Serializable.
 *
 * The parameter order is fixed: Java callers copy it through [copy] with a default mask whose bit
 * 13 is [liked].
 */
data class MediaMetadata(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artists: List<ArtistEntry>,
    @JvmField val duration: Int,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val album: Album? = null,
    @JvmField val setVideoId: String? = null,
    @JvmField val explicit: Boolean = false,
    @JvmField val isVideo: Boolean = false,
    @JvmField val isEpisode: Boolean = false,
    @JvmField val isLocal: Boolean = false,
    @JvmField val contentUrl: String? = null,
    @JvmField val alternateId: String? = null,
    @JvmField val liked: Boolean = false,
    @JvmField val isBlocked: Boolean = false,
) : Serializable {

    /** The album a song belongs to (its browse id and title). */
    data class Album(
        @JvmField val id: String,
        @JvmField val title: String,
    ) : Serializable

    /** Read under this name by the explicit filters. */
    val isExplicit: Boolean get() = explicit

    /** "Artist1, Artist2". */
    val artistNames: String get() = artists.joinToString(", ") { it.name }

    companion object {
        private const val serialVersionUID = 1L

        /**
         * The Java form of `copy(liked = liked)`: the shrinker kept the receiver, one unused slot,
         * the liked flag and the default mask (every other bit set).
         */
        @JvmStatic
        fun copy(metadata: MediaMetadata, unused: Int, liked: Boolean, mask: Int): MediaMetadata =
            if (mask and (1 shl 13) == 0) metadata.copy(liked = liked) else metadata

        /** The same call under the name another caller uses. */
        @JvmStatic
        fun copyDefault(metadata: MediaMetadata, unused: Int, liked: Boolean, mask: Int): MediaMetadata =
            copy(metadata, unused, liked, mask)
    }
}

/** One artist credit of a [MediaMetadata]: the channel id (null for local or unknown) and the name. */
data class ArtistEntry(
    @JvmField val id: String?,
    @JvmField val name: String,
) : Serializable
