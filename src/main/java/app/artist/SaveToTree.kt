package app.artist

import android.net.Uri
import java.io.File

/**
 * MediaExporter.saveToStorage's work (on the IO dispatcher there): [file] copied into the document tree
 * the user chose, as [displayName] in [folderName] (and [parentFolder] below it), names made safe
 * first; null without a chosen tree or when the copy fails. A document tree keeps no capture date, so
 * [dateTaken] is not written.
 */
internal fun saveToTreeCoroutine(
    displayName: String,
    folderName: String,
    file: File,
    exporter: MediaExporter,
    mimeType: String,
    parentFolder: String?,
    @Suppress("UNUSED_PARAMETER") dateTaken: Long?,
): Uri? = MediaExporter.copyToDocumentTree(
    exporter,
    file,
    mimeType,
    MediaExporter.sanitizeFileName(exporter, displayName),
    MediaExporter.sanitizePath(folderName),
    parentFolder?.ifBlank { null }?.let { MediaExporter.sanitizePath(it) },
)
