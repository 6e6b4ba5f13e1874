package app.artist

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream

/**
 * The two saves [MediaExporter] hands its work to: [saveAudioStream] writes a stream into the
 * shared audio collection under the music folder, [saveToTreeCoroutine] puts a file into the chosen
 * document tree, or into the audio collection while none is chosen.
 */

/**
 * Writes [input] as the audio entry [fileName] on [volumeName] under
 * `{music folder}/{subfolder}[/{parentFolder}]`, replacing an entry of the same path and name;
 * returns its URI, or null when the entry could not be made. The entry stays pending (hidden from
 * other apps) until every byte is written.
 */
fun saveAudioStream(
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
        MediaExporter.findAudioUri(exporter, "$relativePath/", fileName)?.let { resolver.delete(it, null, null) }
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        MediaStore.Audio.Media.getContentUri(volumeName)
    } else {
        val file = File(Environment.getExternalStorageDirectory(), "$relativePath/$fileName")
        file.parentFile?.mkdirs()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    val uri = resolver.insert(collection, values) ?: return null
    try {
        val output = resolver.openOutputStream(uri) ?: error("no stream for $uri")
        output.use { input.copyTo(it) }
    } catch (e: Exception) {
        // A half-written entry is removed.
        resolver.delete(uri, null, null)
        return null
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
    }
    return uri
}

/**
 * Saves [file] as [displayName] in [folderName] (and [parentFolder] within it): into the document
 * tree the user chose when there is one, else into the shared audio collection.
 */
suspend fun saveToTreeCoroutine(
    displayName: String,
    folderName: String,
    file: File,
    exporter: MediaExporter,
    mimeType: String,
    parentFolder: String?,
    dateTaken: Long?,
): Uri? {
    val treeUri = exporter.context.dataStore.readPreference(exporter.treeUriKey)
    if (treeUri.isNullOrBlank()) {
        return exporter.saveToMediaStore(file, displayName, mimeType, MediaStore.VOLUME_EXTERNAL_PRIMARY, folderName, parentFolder, dateTaken)
    }
    return MediaExporter.copyToDocumentTree(
        exporter,
        file,
        mimeType,
        MediaExporter.sanitizeFileName(exporter, displayName),
        MediaExporter.sanitizePath(folderName),
        parentFolder?.ifBlank { null }?.let { MediaExporter.sanitizePath(it) },
    )
}
