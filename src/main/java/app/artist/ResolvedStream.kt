package app.artist

import com.obdenix.innertube.models.YouTubeClient
import com.obdenix.innertube.models.response.PlayerResponse

/**
 * A song's stream as [StreamResolver] found it: the chosen audio [format] and its [url], valid for
 * [expiresInSeconds] from the time of the answer, the client that gave it, and the parts of the
 * player answer the callers keep (the loudness for normalisation, the tracking URL for the play
 * report, the other formats with a URL for the video quality ladder).
 */
class ResolvedStream(
    val videoId: String,
    val format: PlayerResponse.StreamingData.Format,
    val url: String,
    val expiresInSeconds: Int,
    val client: YouTubeClient,
    /** Every format of the answer that carries a plain URL (audio and video). */
    val streamUrls: List<PlayerResponse.StreamingData.Format>,
    val audioConfig: PlayerResponse.PlayerConfig.AudioConfig?,
    val playbackTracking: PlayerResponse.PlaybackTracking?,
    val videoDetails: PlayerResponse.VideoDetails?,
) {
    /** The bare MIME type of the chosen format ("audio/webm"), without its codec parameters. */
    val mimeType: String get() = format.mimeType.substringBefore(';').trim()

    /** The loudness of the song in dB: the format's own when it has one, else the answer's. */
    val loudnessDb: Double? get() = format.loudnessDb ?: audioConfig?.loudnessDb
}
