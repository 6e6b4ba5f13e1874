/*
 * Saves image or video bytes into the shared media store and returns the new content Uri.
 * saveImage and saveVideo choose the collection, a folder under Pictures or Movies, and an
 * extension from the MIME type, then pass a writer lambda to insertMedia, which runs on the IO
 * dispatcher. On Android Q and later it inserts a pending row, streams the bytes, then clears the
 * pending flag; older versions write a file directly and then index it.
 */
package app.status

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.artist.MediaExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.OutputStream

object MediaSaver {

    /**
     * Any exception from building the exporter or from the check yields false instead of
     * propagating.
     */
    suspend fun canAccessUri(context: Context, uri: Uri): Boolean = runCatching {
        val exporter = MediaExporter(context)
        withContext(Dispatchers.IO) { exporter.hasWritePermission(uri) }
    }.getOrDefault(false)

    /**
     * MIME matching ignores case: "IMAGE/PNG" gives "png", while an unlisted type such as
     * "image/heic" falls back to "jpg".
     */
    suspend fun saveImage(
        context: Context,
        bytes: ByteArray,
        mimeType: String,
        subFolder: String,
        displayName: String,
    ): Uri = insertMedia(
        context = context,
        collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        relativePath = Environment.DIRECTORY_PICTURES + "/Lyrica/Status/" + subFolder.sanitize(),
        mimeType = mimeType,
        extension = when (mimeType.lowercase()) {
            "image/png" -> "png"
            "image/gif" -> "gif"
            "image/webp" -> "webp"
            else -> "jpg"
        },
        requestedName = displayName,
    ) { output -> output.write(bytes) }

    /**
     * "video/3gpp" maps to "3gp", and any unlisted type such as "video/quicktime" falls back to
     * "mp4".
     */
    suspend fun saveVideo(
        context: Context,
        bytes: ByteArray,
        mimeType: String,
        subFolder: String,
        displayName: String,
    ): Uri = insertMedia(
        context = context,
        collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        relativePath = Environment.DIRECTORY_MOVIES + "/Lyrica/Status/" + subFolder.sanitize(),
        mimeType = mimeType,
        extension = when (mimeType.lowercase()) {
            "video/webm" -> "webm"
            "video/3gpp" -> "3gp"
            else -> "mp4"
        },
        requestedName = displayName,
    ) { output -> output.write(bytes) }

    /**
     * The writer is called once with an open stream, which use closes afterwards; a null insert or
     * stream ends in an IllegalStateException from error.
     */
    suspend fun insertMedia(
        context: Context,
        collection: Uri,
        relativePath: String,
        mimeType: String,
        extension: String,
        requestedName: String,
        writer: (OutputStream) -> Unit,
    ): Uri = withContext(Dispatchers.IO) {
        val androidContext = context.applicationContext
        val name = buildUniqueFileName(requestedName, extension)
        val resolver = androidContext.contentResolver

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                // A pending row stays hidden from other apps until the write finishes and
                // IS_PENDING is reset to 0 below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri = resolver.insert(collection, values)
                ?: error("Unable to create media entry")
            try {
                resolver.openOutputStream(uri)?.use(writer) ?: error("Unable to write media")
                resolver.update(
                    uri,
                    ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) },
                    null,
                    null,
                )
                uri
            } catch (error: Throwable) {
                // Removes the partial row on any failure; a failing delete is swallowed so the
                // original error is the one rethrown.
                runCatching { resolver.delete(uri, null, null) }
                throw error
            }
        } else {
            // Older devices: write into the public directory, then index the file.
            val publicRoot = when (collection) {
                // Only the images collection maps to Pictures; every other collection Uri goes to
                // Movies.
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> Environment.DIRECTORY_PICTURES
                else -> Environment.DIRECTORY_MOVIES
            }
            // Strips the root prefix: "Pictures/Lyrica/Status/x" becomes "/Lyrica/Status/x", then
            // is trimmed to "Lyrica/Status/x".
            val directory = File(
                Environment.getExternalStoragePublicDirectory(publicRoot),
                relativePath.substringAfter(publicRoot).trim('/'),
            )
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, name)
            file.outputStream().use(writer)
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // DATA carries the absolute path so the provider indexes the file already written,
                // and the inserted Uri becomes the result.
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
            resolver.insert(collection, values)
                ?: error("Unable to index media entry")
        }
    }
}
