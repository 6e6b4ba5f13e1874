package app.corpus

/** Subset track row carrying the corpus `explicit` and `artistId` fields. */
data class SubTrack(
    val videoId: String,
    val title: String,
    val artistId: String,
    val isVideo: Boolean,
    val explicit: Boolean,
    val durationSec: Int?,
    val playCount: Long?,
    val uploadDate: String?,
)
