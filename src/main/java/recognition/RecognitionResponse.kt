package recognition

/** What a recognition request comes back with. */
sealed interface RecognitionResponse

data class RecognitionSuccess(val result: RecognitionResult) : RecognitionResponse

/** The service heard the sample but knows no song for it. */
data object RecognitionNoMatch : RecognitionResponse

data class RecognitionFailure(val error: Throwable) : RecognitionResponse

/** A recognized song, as the service describes it (links to other services where it gives them). */
data class RecognitionResult(
    val artist: String,
    val title: String,
    val subtitle: String,
    val album: String? = null,
    val coverArt: String? = null,
    val coverArtHq: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val label: String? = null,
    val lyrics: List<String>? = null,
    val shazamUrl: String? = null,
    val appleMusicUrl: String? = null,
    val spotifyUrl: String? = null,
    val shazamKey: String? = null,
    val videoId: String? = null,
)

/** A failure worth another attempt (rate limit, server error). */
class RetryableShazamException(message: String) : Exception(message)
