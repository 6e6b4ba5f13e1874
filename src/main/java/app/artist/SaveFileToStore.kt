package app.artist

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine lambda for saving a file to the store.
 *
 * Wrapped in withContext(Dispatchers.IO) at the call site.
 * Copies into the saved document tree when one is set, otherwise saves from a stream of the file.
 */
internal class SaveFileToStore(
    private val file: File,
    private val exporter: MediaExporter,
    private val displayName: String,
    private val subfolder: String,
    private val parentFolder: String?,
    private val mimeType: String,
    private val volumeName: String,
    private val dateTaken: Long?
) {
    suspend operator fun invoke(): Uri? {
        return try {
            // Empty or missing source files are rejected up front, so no empty document or media
            // entry is ever created for them.
            if (!file.exists() || file.length() == 0L) return null

            val sanitizedName = MediaExporter.sanitizeFileName(exporter, displayName)
            val sanitizedSubfolder = MediaExporter.sanitizePath(subfolder)
            val sanitizedParent = parentFolder?.ifBlank { null }?.let { MediaExporter.sanitizePath(it) }
            // A non-blank saved tree URI picks the document tree route; otherwise the file is
            // streamed through saveAudioStream.
            val treeUriStr = exporter.context.dataStore.readPreference(exporter.treeUriKey)

            if (!treeUriStr.isNullOrBlank()) {
                MediaExporter.copyToDocumentTree(exporter, file, mimeType, sanitizedName, sanitizedSubfolder, sanitizedParent)
            } else {
                try {
                    file.inputStream().use { inputStream ->
                        // The stream path gets the sanitized folder names
                        withContext(Dispatchers.IO) {
                            saveAudioStream(
                                exporter, sanitizedName, sanitizedSubfolder,
                                sanitizedParent, mimeType, volumeName, dateTaken, inputStream
                            )
                        }
                    }
                } catch (_: Exception) {
                    // Any failure opening or streaming the file yields null instead of
                    // propagating, matching the outer catch.
                    null
                }
            }
        } catch (_: Exception) {
            null
        }
    }
}
