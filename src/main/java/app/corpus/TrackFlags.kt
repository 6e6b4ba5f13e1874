package app.corpus

/** Flags of one track at a given index. */
class TrackFlags(
    val index: Int,
    val videoId: String,
    val isExplicit: Boolean,
    val isDownloaded: Boolean,
    val isHidden: Boolean,
    val isPlayable: Boolean,
)
