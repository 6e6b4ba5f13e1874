package app.db.entities

import java.time.LocalDateTime

/** A row of `search_history`. */
data class SearchHistory(@JvmField val id: Long = 0, @JvmField val query: String)

typealias SearchHistoryEntry = SearchHistory

/** A row of `format`: the stream format last played for a song. */
data class FormatEntity(
    @JvmField val id: String,
    @JvmField val itag: Int,
    @JvmField val mimeType: String,
    @JvmField val codecs: String,
    @JvmField val bitrate: Int,
    @JvmField val sampleRate: Int? = null,
    @JvmField val contentLength: Long,
    @JvmField val loudnessDb: Double? = null,
    @JvmField val playbackUrl: String? = null,
    @JvmField val streamClient: String? = null,
)

typealias Artist2 = FormatEntity

/** A row of `lyrics`. */
data class LyricsEntity(@JvmField val id: String, @JvmField val lyrics: String)

typealias Lyrics = LyricsEntity

/** A row of `event`: one play of a song. */
data class Event(@JvmField val id: Long = 0, @JvmField val songId: String, @JvmField val timestamp: LocalDateTime, @JvmField val playTime: Long)

/** A row of `set_video_id`. */
data class SetVideoIdEntity(@JvmField val videoId: String, @JvmField val setVideoId: String? = null)

typealias SetVideoId = SetVideoIdEntity

/** A row of `playCount`: plays of a song in one month. */
data class PlayCountEntity(@JvmField val song: String, @JvmField val year: Int, @JvmField val month: Int, @JvmField val count: Int)

/** A row of `artist_whitelist`. */
data class ArtistWhitelistEntity(
    @JvmField val artistId: String,
    @JvmField val artistName: String,
    @JvmField val addedAt: LocalDateTime = LocalDateTime.now(),
    @JvmField val source: String,
    @JvmField val lastSyncedAt: LocalDateTime = LocalDateTime.now(),
    @JvmField val isFemale: Boolean = false,
    @JvmField val isChasid: Boolean = false,
    @JvmField val isGenZ: Boolean = false,
    @JvmField val isKids: Boolean = false,
    @JvmField val isKidZone: Boolean = false,
) {
    /** The artist's picture as the whitelist's document gives it; no column: WhitelistActions kind 0 hands it to the artist row. */
    @JvmField var thumbnail: String? = null
}

typealias FilterItem = ArtistWhitelistEntity

/** A row of `recognition_history`. */
data class RecognitionHistoryEntity(
    @JvmField val id: Long = 0,
    @JvmField val songId: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val artistIds: String,
    @JvmField val recognizedAt: LocalDateTime = LocalDateTime.now(),
)

typealias RecognitionHistory = RecognitionHistoryEntity

/** A row of `podcast_whitelist`. */
data class PodcastWhitelistEntity(
    @JvmField val channelId: String,
    @JvmField val name: String,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val isFemale: Boolean = false,
    @JvmField val isKidZone: Boolean = false,
    @JvmField val isVerified: Boolean = false,
    @JvmField val showCount: Int = 0,
    @JvmField val lastSyncedAt: LocalDateTime = LocalDateTime.now(),
)

typealias PodcastWhitelist = PodcastWhitelistEntity
typealias GenericItem = PodcastWhitelistEntity

/** A row of `podcast`: a saved podcast show. */
data class PodcastEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val author: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val channelId: String? = null,
    @JvmField val bookmarkedAt: LocalDateTime? = null,
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
)

typealias Podcast = PodcastEntity
