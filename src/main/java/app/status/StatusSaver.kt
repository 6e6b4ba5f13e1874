/*
 * Saves a status post's media, or a text post rendered as an image, to shared storage and records
 * the result in the download store. saveStatus chooses a path by post kind, writes the file
 * through MediaSaver, then adds a StatusDownload entry. download wraps saveStatus so the post id
 * stays in progressFlow while the save runs. Failures are reported and returned as a failed Result
 * instead of being thrown.
 */
package app.status

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.logging.reportError
import app.prefs.toStatusMediaUrl
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StatusSaver(
    private val context: Context,
    private val store: DownloadStatusStore,
) {
    private val date by lazy { FileNames.dateFormatter }

    /**
     * Both flows come straight from the store, so they show entries added by saveStatus and
     * removed by deleteStatus.
     */
    val statusFlow = store.statusFlow
    val statusState = store.statusState

    suspend fun saveStatus(
        post: StatusPost,
        creator: StatusCreator,
        renderBitmap: (() -> Bitmap)? = null,
        onProgress: (Long) -> Unit = {},
    ): Result<StatusDownload> {
        return runCatching {
            val name = creator.displayName
            val zone = ZoneId.systemDefault()
            // The post time is parsed as a zoned date-time, shifted to the device zone and
            // formatted; if parsing fails, the folder uses "unknown-date" and the save continues.
            val folderDate = runCatching {
                FileNames.dateFormatter.format(ZonedDateTime.parse(post.postedAt).withZoneSameInstant(zone))
            }.getOrDefault("unknown-date")

            val mediaUri = when (post.kind) {
                "image" -> {
                    val url = post.mediaPath.toStatusMediaUrl()
                    // The fetch runs on the IO dispatcher, and its second value is used as the
                    // MIME type; a blank value falls back to image/jpeg.
                    val download = withContext(Dispatchers.IO) { BackupAndRestore(url, context, onProgress) }
                    val mime = download.second.ifBlank { "image/jpeg" }
                    MediaSaver.saveImage(context, download.first, mime, name, folderDate)
                }
                "video" -> {
                    val url = post.mediaPath.toStatusMediaUrl()
                    val download = withContext(Dispatchers.IO) { BackupAndRestore(url, context, onProgress) }
                    val mime = download.second.ifBlank { "video/mp4" }
                    MediaSaver.saveVideo(context, download.first, mime, name, folderDate)
                }
                "text" -> {
                    // A text post needs the caller's renderer; without one, checkNotNull throws
                    // and the whole call returns a failed Result.
                    val bitmap = checkNotNull(renderBitmap?.invoke()) { "text status save requires a rendered bitmap" }
                    // The creator name goes in as the folder name and the formatted date as the
                    // file name.
                    saveText(bitmap, name, folderDate)
                }
                else -> error("unsupported status kind ${post.kind}")
            }

            val entry = StatusDownload(
                id = post.id,
                kind = post.kind,
                creatorId = creator.id,
                creatorName = name,
                creatorAvatar = creator.avatarPath,
                postedAt = post.postedAt,
                caption = post.caption,
                textBody = post.textBody,
                mediaUri = mediaUri.toString(),
                savedAt = System.currentTimeMillis(),
            )
            // The entry is stored only after the media write succeeded, so a failed save leaves no
            // record.
            store.add(entry)
            entry
        }.onFailure { reportError(null, it) }
    }

    private val saving = MutableStateFlow<Set<String>>(emptySet())

    /** The ids of the posts being saved right now. */
    val progressFlow: StateFlow<Set<String>> = saving.asStateFlow()

    /**
     * [saveStatus] as the status view model calls it (its [DownloadManager]): [renderBitmap] draws a
     * text status; while the save runs, the post's id is in [progressFlow].
     */
    suspend fun download(
        post: StatusPost,
        creator: StatusCreator,
        renderBitmap: (() -> Any?)?,
        onProgress: (Long) -> Unit,
    ): Result<StatusDownload> {
        // The id is added before the save and removed in finally, so it leaves the set on success,
        // failure or cancellation.
        saving.update { it + post.id }
        try {
            // The untyped renderer is wrapped in a cast to Bitmap; the cast runs inside
            // saveStatus, so a non-Bitmap result becomes a failed Result.
            return saveStatus(post, creator, renderBitmap?.let { render -> { render() as Bitmap } }, onProgress)
        } finally {
            saving.update { it - post.id }
        }
    }

    suspend fun deleteStatus(entry: StatusDownload) {
        // Errors while parsing or checking the stored URI are only reported; the store entry is
        // removed either way.
        runCatching {
            val uri = android.net.Uri.parse(entry.mediaUri)
            MediaSaver.canAccessUri(context, uri)
        }.onFailure { reportError(null, it) }
        store.remove(entry.id)
    }

    /**
     * Writes a lossless PNG under Pictures/Ellavan/Status/ plus the sanitized folder name, with
     * fileName as the requested name.
     */
    private suspend fun saveText(bitmap: Bitmap, folderName: String, fileName: String): android.net.Uri {
        return MediaSaver.insertMedia(
            context = context,
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            relativePath = "${Environment.DIRECTORY_PICTURES}/Ellavan/Status/${FileNames.sanitize(folderName)}",
            mimeType = "image/png",
            extension = "png",
            requestedName = fileName,
            writer = { target -> bitmap.writeTo(target, Bitmap.CompressFormat.PNG, 100, true) },
        )
    }
}
