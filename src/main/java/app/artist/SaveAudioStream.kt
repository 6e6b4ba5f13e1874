package app.artist

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream

/**
 * SaveFileToStore's route when no document tree is chosen: [input] written into the media store's
 * audio collection of [volumeName] as [fileName], under the music folder, [subfolder] and [parentFolder]
 * (names already made safe); an entry of the same place and name is replaced. The entry stays hidden
 * (pending) until every byte is written. Returns its Uri, or null when the store refuses the entry.
 */
internal fun saveAudioStream(
    exporter: MediaExporter,
    fileName: String,
    subfolder: String,
    parentFolder: String?,
    mimeType: String,
    volumeName: String,
    dateTaken: Long?,
    input: InputStream,
): Uri? {
    val resolver = exporter.context.contentResolver
    val relativePath = MediaExporter.buildRelativePath(exporter, DocumentPathResolver.defaultMusicPath, subfolder, parentFolder)
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (dateTaken != null) put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken)
    }
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(volumeName)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaExporter.findAudioUri(exporter, "$relativePath/", fileName)?.let { resolver.delete(it, null, null) }
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
    } else {
        // Before Android 10 the entry names an absolute path, whose folder has to exist.
        val file = File(File(Environment.getExternalStorageDirectory(), relativePath), fileName)
        file.parentFile?.mkdirs()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
    }
    val uri = resolver.insert(collection, values) ?: return null
    try {
        val output = resolver.openOutputStream(uri) ?: error("no output stream for $uri")
        output.use { input.copyTo(it); it.flush() }
    } catch (error: Exception) {
        // A half-written entry is removed, so no empty file stays behind.
        resolver.delete(uri, null, null)
        throw error
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
    }
    return uri
}
