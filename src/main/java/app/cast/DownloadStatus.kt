package app.cast

/**
 * Where one song's download stands ([DownloadState.status]). The download rows and the status icon
 * read it: NOT_DOWNLOADED (nothing stored), QUEUED and DOWNLOADING (a spinner), DOWNLOADED and
 * COMPLETED (the offline mark).
 */
enum class DownloadStatus {
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    DOWNLOADED,
    COMPLETED,
}
