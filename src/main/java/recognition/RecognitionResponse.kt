package recognition

/** What one Shazam recognition call gives: a match, no match (the service's 404), or a failure. */
sealed interface RecognitionResponse

/** The service matched the sample. */
data class RecognitionSuccess(val result: RecognitionResult) : RecognitionResponse

/** The service knows no song for the sample. */
data object RecognitionNoMatch : RecognitionResponse

/** The call failed (network, an unexpected status, or retries used up). */
data class RecognitionFailure(val exception: Exception) : RecognitionResponse

/** A failure worth another attempt (429, 5xx); the recognizer retries it with backoff. */
class RetryableShazamException(message: String) : Exception(message)
