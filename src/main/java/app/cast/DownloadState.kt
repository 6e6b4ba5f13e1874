/*
 * Immutable snapshot of one song's download; the progress, byte and retry fields default to zero.
 */
package app.cast

data class DownloadState(
    val songId: String,
    val status: DownloadStatus,
    val progress: Float = 0f,
    val bytesDownloaded: Long = 0L,
    val totalBytes: Long = 0L,
    val error: String? = null,
    val retryAttempt: Int = 0,
)
