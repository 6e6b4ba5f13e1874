package app.cast

/** One playable video quality of a stream (StreamFormats' toRungs/pickRung): its label, size and format. */
data class Rung(
    val label: String,
    val height: Int,
    val fps: Int,
    val itag: Int,
    val bitrate: Int,
    val mimeType: String,
    val hasTrackInfo: Boolean,
    val isAvc1Mp4: Boolean,
)
