package app.db.entities

import java.time.LocalDateTime

/** A row of `search_history`. */
data class SearchHistory(val id: Long = 0, val query: String)

typealias SearchHistoryEntry = SearchHistory

/** A row of `format`: the stream format last played for a song. */
data class FormatEntity(
    val id: String,
    val itag: Int,
    val mimeType: String,
    val codecs: String,
    val bitrate: Int,
    val sampleRate: Int? = null,
    val contentLength: Long,
    val loudnessDb: Double? = null,
    val playbackUrl: String? = null,
    val streamClient: String? = null,
)

typealias Artist2 = FormatEntity

/** A row of `lyrics`. */
data class LyricsEntity(val id: String, val lyrics: String)

typealias Lyrics = LyricsEntity

/** A row of `event`: one play of a song. */
data class Event(val id: Long = 0, val songId: String, val timestamp: LocalDateTime, val playTime: Long)

/** A row of `set_video_id`. */
data class SetVideoIdEntity(val videoId: String, val setVideoId: String? = null)

typealias SetVideoId = SetVideoIdEntity

/** A row of `playCount`: plays of a song in one month. */
data class PlayCountEntity(val song: String, val year: Int, val month: Int, val count: Int)

/** A row of `artist_whitelist`. */
data class ArtistWhitelistEntity(
    val artistId: String,
    val artistName: String,
    val addedAt: LocalDateTime = LocalDateTime.now(),
    val source: String,
    val lastSyncedAt: LocalDateTime = LocalDateTime.now(),
    val isFemale: Boolean = false,
    val isChasid: Boolean = false,
    val isGenZ: Boolean = false,
    val isKids: Boolean = false,
    val isKidZone: Boolean = false,
)

typealias FilterItem = ArtistWhitelistEntity

/** A row of `recognition_history`. */
data class RecognitionHistoryEntity(
    val id: Long = 0,
    val songId: String,
    val title: String,
    val artist: String,
    val thumbnailUrl: String? = null,
    val artistIds: String,
    val recognizedAt: LocalDateTime = LocalDateTime.now(),
)

typealias RecognitionHistory = RecognitionHistoryEntity

/** A row of `podcast_whitelist`. */
data class PodcastWhitelistEntity(
    val channelId: String,
    val name: String,
    val thumbnailUrl: String? = null,
    val isFemale: Boolean = false,
    val isKidZone: Boolean = false,
    val isVerified: Boolean = false,
    val showCount: Int = 0,
    val lastSyncedAt: LocalDateTime = LocalDateTime.now(),
)

typealias PodcastWhitelist = PodcastWhitelistEntity
typealias GenericItem = PodcastWhitelistEntity

/** A row of `podcast`: a saved podcast show. */
data class PodcastEntity(
    val id: String,
    val title: String,
    val author: String? = null,
    val thumbnailUrl: String? = null,
    val channelId: String? = null,
    val bookmarkedAt: LocalDateTime? = null,
    val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
)

typealias Podcast = PodcastEntity
