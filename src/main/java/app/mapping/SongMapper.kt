package app.mapping

import androidx.media3.common.MediaItem
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.extensions.toMediaItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.queues.toQueueMetadata

/**
 * The player metadata of a library or online song, and the subtitle texts of the song rows
 * ("Artist • 3:25"). Callers reach it under several names (toMediaMetadata, toMetadata, map...).
 */
object SongMapper {
    /** The player's metadata of a library song: its row, its artists in order and its album. */
    @JvmStatic
    fun toMediaMetadata(song: SongItem): MediaMetadata = MediaMetadata(
        id = song.song.id,
        title = song.song.title,
        artists = song.artists.map { ArtistEntry(it.id, it.name) },
        duration = song.song.duration,
        thumbnailUrl = song.song.thumbnailUrl,
        album = song.album?.let { MediaMetadata.Album(it.id, it.title) }
            ?: song.song.albumId?.let { MediaMetadata.Album(it, song.song.albumName.orEmpty()) },
        explicit = song.song.explicit,
        isVideo = song.song.isVideo,
        isEpisode = song.song.isEpisode,
        isLocal = song.song.isLocal,
        contentUrl = song.song.mediaStoreUri,
        liked = song.song.liked,
    )

    @JvmStatic
    fun toMediaMetadata(song: com.obdenix.innertube.models.SongItem): MediaMetadata = song.toQueueMetadata()

    @JvmStatic fun toMetadata(song: SongItem): MediaMetadata = toMediaMetadata(song)
    @JvmStatic fun toMetadata(song: com.obdenix.innertube.models.SongItem): MediaMetadata = toMediaMetadata(song)
    @JvmStatic fun map(song: SongItem): MediaMetadata = toMediaMetadata(song)
    @JvmStatic fun map(song: com.obdenix.innertube.models.SongItem): MediaMetadata = toMediaMetadata(song)
    @JvmStatic fun toQueueItem(song: com.obdenix.innertube.models.SongItem): MediaMetadata = toMediaMetadata(song)
    @JvmStatic fun fromSongItem(song: com.obdenix.innertube.models.SongItem): MediaMetadata = toMediaMetadata(song)

    /** The media3 item of a library song (its metadata rides along as the tag). */
    @JvmStatic fun toMediaItem(song: SongItem): MediaItem = toMediaMetadata(song).toMediaItem()
    @JvmStatic fun toMediaItem(song: MediaMetadata): MediaItem = song.toMediaItem()

    /** The song row a library song's metadata is written back as. */
    @JvmStatic
    fun toEntity(metadata: MediaMetadata): SongEntity = SongEntity(
        id = metadata.id,
        title = metadata.title,
        duration = metadata.duration,
        thumbnailUrl = metadata.thumbnailUrl,
        albumId = metadata.album?.id,
        albumName = metadata.album?.title,
        explicit = metadata.explicit,
        liked = metadata.liked,
        isLocal = metadata.isLocal,
        mediaStoreUri = metadata.contentUrl,
        isVideo = metadata.isVideo,
        isEpisode = metadata.isEpisode,
    )

    /** A length in milliseconds as "m:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }

    /** The same for a length that may be unknown (null stays null). */
    @JvmStatic
    fun formatDuration(millis: Long?): String? = millis?.let { formatDuration(it) }

    /** The parts that are set, joined with " • " (an empty text when none is). */
    @JvmStatic
    fun joinByDot(first: String?, second: String?): String =
        listOf(first, second).filter { !it.isNullOrEmpty() }.joinToString(" • ")

    @JvmStatic fun joinSubtitle(first: String?, second: String?): String = joinByDot(first, second)
    @JvmStatic fun joinParts(first: String?, second: String?): String = joinByDot(first, second)
    @JvmStatic fun joinInfo(first: String?, second: String?): String = joinByDot(first, second)
    @JvmStatic fun subtitle(first: String?, second: String?): String = joinByDot(first, second)
}
