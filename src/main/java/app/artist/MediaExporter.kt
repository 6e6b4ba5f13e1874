/*
 * Exports finished media files to shared storage, either into a document tree the user picked or
 * through MediaStore. saveToMediaStore and saveToStorage move to the IO dispatcher and hand their
 * arguments to SaveFileToStore and saveToTreeCoroutine. SaveFileToStore cleans the names with the
 * companion helpers and reads treeUriKey. When a tree URI is stored it calls copyToDocumentTree;
 * otherwise it streams the file. The only shared state is context, which gives the content
 * resolver and the DataStore; the companion helpers keep no state of their own.
 */
package app.artist

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.datastore.preferences.core.Preferences
import androidx.documentfile.provider.DocumentFile
import app.prefs.PreferenceKeys
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaExporter(
    val context: Context
) {
    /**
     * Key that both copyToDocumentTree and SaveFileToStore read; a non-blank stored value selects
     * the document-tree path over the stream path.
     */
    val treeUriKey: Preferences.Key<String> = PreferenceKeys.TREE_URI

    companion object {
        /**
         * Keys are bare lowercase extensions and callers' input is lowercased before lookup; "mp4"
         * is in both maps, so the audio lookup gives audio/mp4 and the video lookup gives
         * video/mp4.
         */
        private val AUDIO_MIME_TYPES = mapOf(
            "opus" to "audio/opus",
            "m4a" to "audio/mp4",
            "mp4" to "audio/mp4",
            "webm" to "audio/webm",
            "ogg" to "audio/ogg",
            "mp3" to "audio/mpeg",
            "aac" to "audio/aac",
            "flac" to "audio/flac"
        )

        private val VIDEO_MIME_TYPES = mapOf(
            "mp4" to "video/mp4",
            "webm" to "video/webm",
            "mkv" to "video/x-matroska",
            "3gp" to "video/3gpp"
        )

        /**
         * Compute the relative path under the base folder:
         * {basePath}/{sanitizedSubfolder}/{sanitizedParent}, or {basePath}/{sanitizedSubfolder}
         * when parentFolder is null or blank.
         */
        fun buildRelativePath(exporter: MediaExporter, basePath: String, subfolder: String, parentFolder: String?): String {
            // For example, basePath "/Music/", subfolder "My:Band" and parentFolder "" give base
            // "Music", subfolder "My_Band" and no parent, so the result is "Music/My_Band".
            val sanitizedSubfolder = sanitizePath(subfolder)
            val sanitizedParent = parentFolder?.ifBlank { null }?.let { sanitizePath(it) }
            // Slashes are trimmed from both ends so the joined path has no doubled or leading
            // slash; a base that is empty or made only of slashes falls back to
            // DocumentPathResolver.defaultMusicPath.
            val base = basePath.trim('/').ifEmpty { DocumentPathResolver.defaultMusicPath }
            return if (sanitizedParent != null) {
                "$base/$sanitizedSubfolder/$sanitizedParent"
            } else {
                "$base/$sanitizedSubfolder"
            }
        }

        /**
         * Query MediaStore for an existing audio file by path and filename.
         * Returns the content URI if found, null otherwise.
         */
        fun findAudioUri(exporter: MediaExporter, relativePath: String, filename: String): Uri? {
            return findMediaUri(exporter, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, relativePath, filename, isAudio = true)
        }

        /**
         * Query MediaStore for an existing video file by path and filename.
         * Returns the content URI if found, null otherwise.
         */
        fun findVideoUri(exporter: MediaExporter, relativePath: String, filename: String): Uri? {
            return findMediaUri(exporter, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, relativePath, filename, isAudio = false)
        }

        private fun findMediaUri(exporter: MediaExporter, contentUri: Uri, relativePath: String, filename: String, isAudio: Boolean): Uri? {
            // The RELATIVE_PATH column exists only from Android Q, so older versions report not
            // found without querying.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
            return try {
                // Both the relative path and the display name must match exactly and only the
                // first row is used; a null cursor, an empty result and any exception all give
                // null, so callers can't tell a failed query from a missing file.
                exporter.context.contentResolver.query(
                    contentUri,
                    arrayOf(MediaStore.MediaColumns._ID),
                    "${MediaStore.MediaColumns.RELATIVE_PATH} = ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} = ?",
                    arrayOf(relativePath, filename),
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                        // The entry URI is rebuilt from the _ID on the primary external volume;
                        // for example, id 42 becomes that volume's media URI with "/42" appended.
                        val baseUri = if (isAudio)
                            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        else
                            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        Uri.withAppendedPath(baseUri, id.toString())
                    } else null
                }
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Replaces characters not allowed in file names, trims spaces and leading dots and
         * caps the length at 200 while keeping the extension.
         */
        fun sanitizeFileName(exporter: MediaExporter, input: String): String {
            // Forbidden characters become "_", then the result is trimmed and leading dots are
            // dropped; for example, "  ..my:song.opus " becomes "my_song.opus".
            val cleaned = input.replace(Regex("""[\\/:*?"<>|]"""), "_")
                .trim()
                .dropWhile { it == '.' }
                .toString().let { name ->
                    if (name.length > 200) {
                        // A 250-character name ending in ".opus" gives ext "opus" and maxBase 195,
                        // so the result is 195 base characters plus ".opus", which is 200 in all;
                        // an extension longer than 199 characters makes maxBase negative, and the
                        // name is then cut at 200.
                        val ext = name.substringAfterLast('.', "")
                        val base = name.substringBeforeLast('.')
                        val maxBase = 199 - ext.length
                        if (maxBase < 0) name.take(200) else base.take(maxBase) + "." + ext
                    } else name
                }
            // A name left blank, such as "..." or "   ", becomes a timestamped ".opus" name
            // whatever the mimeType is.
            return if (cleaned.isBlank()) "audio_${System.currentTimeMillis()}.opus" else cleaned
        }

        /**
         * Sanitizes a folder name, capped at 100 characters; blank results become "Unknown".
         */
        fun sanitizePath(input: String): String {
            // Unlike sanitizeFileName, leading dots are kept and there is no extension handling;
            // "a/b" becomes "a_b", so a nested path always ends up as a single folder name.
            if (input.isBlank()) return "Unknown"
            val cleaned = input.replace(Regex("""[\\/:*?"<>|]"""), "_")
                .trim()
            var result = cleaned.toString()
            if (result.length > 100) result = result.take(100)
            return result.ifBlank { "Unknown" }
        }

        /**
         * Expects fileName, folderName and parentFolder already cleaned, as SaveFileToStore passes
         * them; entries are matched by exact name, and null means there is no tree, a folder
         * couldn't be made or a write step failed.
         */
        fun copyToDocumentTree(
            exporter: MediaExporter,
            file: File,
            mimeType: String,
            fileName: String,
            folderName: String,
            parentFolder: String?
        ): Uri? {
            val context = exporter.context
            // The tree URI is read again on every call, so a tree picked or cleared later applies
            // to the next export.
            val treeUriStr = context.dataStore.readPreference(exporter.treeUriKey)
            if (treeUriStr.isNullOrBlank()) return null

            val treeUri = Uri.parse(treeUriStr) ?: return null

            val treeDir = DocumentFile.fromTreeUri(context, treeUri) ?: return null

            // Get or create the folder (reuse if exists, replace if conflict)
            val existingFolder = treeDir.listFiles().find { it.name == folderName }
            // A non-directory entry with the folder's name is deleted and replaced; if the
            // directory can't be created, the copy ends with null.
            val targetDir = if (existingFolder != null && existingFolder.isDirectory) {
                existingFolder
            } else {
                existingFolder?.delete() // replace file with directory
                treeDir.createDirectory(folderName)
            } ?: return null

            // Drill into parent subfolder if specified; stay in the folder if it can't be created
            val destDir = if (parentFolder != null) {
                val existingParent = targetDir.listFiles().find { it.name == parentFolder }
                val parentDir = if (existingParent != null && existingParent.isDirectory) {
                    existingParent
                } else {
                    existingParent?.delete() // replace file with directory
                    targetDir.createDirectory(parentFolder)
                } ?: targetDir
                parentDir
            } else targetDir

            // Delete an existing file of the same name before creating the new one
            destDir.listFiles().find { it.name == fileName }?.delete()

            // Any provider error from createDocument becomes null, and the mimeType given here is
            // the type recorded for the new document.
            val newFileUri = try {
                DocumentsContract.createDocument(
                    context.contentResolver,
                    destDir.uri,
                    mimeType,
                    fileName
                )
            } catch (_: Exception) {
                null
            }
            var outFile = if (newFileUri != null) DocumentFile.fromSingleUri(context, newFileUri) else null

            if (outFile == null) return null

            // If opening the stream throws, the empty document just created is deleted before
            // returning null.
            val outputStream = try {
                context.contentResolver.openOutputStream(outFile.uri) ?: return null
            } catch (_: Exception) {
                outFile.delete()
                return null
            }

            // A failed copy removes the half-written document
            return try {
                outputStream.use {
                    file.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    // The flush happens inside use, so the written bytes are pushed before the
                    // stream closes and the document URI is returned.
                    outputStream.flush()
                    outFile.uri
                }
            } catch (_: Exception) {
                outFile.delete()
                null
            }
        }

        /**
         * An unknown extension falls back to audio/mpeg; for example, "FLAC" maps to audio/flac,
         * but ".mp3" with its dot misses the map and falls back.
         */
        fun audioMimeType(extension: String): String =
            AUDIO_MIME_TYPES[extension.lowercase()] ?: "audio/mpeg"

        /**
         * "MKV" maps to video/x-matroska, and any extension not in the map gives video/mp4.
         */
        fun videoMimeType(extension: String): String =
            VIDEO_MIME_TYPES[extension.lowercase()] ?: "video/mp4"
    }

    /**
     * The arguments are passed by position in SaveFileToStore's order (displayName, subfolder,
     * parentFolder, mimeType, volumeName), which differs from this signature; that class returns
     * null for a missing or empty file and for any exception.
     */
    suspend fun saveToMediaStore(file: File, displayName: String, mimeType: String, volumeName: String, subfolder: String, parentFolder: String?, dateTaken: Long? = null): Uri? = withContext(Dispatchers.IO) {
        SaveFileToStore(file, this@MediaExporter, displayName, subfolder, parentFolder, mimeType, volumeName, dateTaken).invoke()
    }

    /**
     * Whether the app may write [uri]: a media entry it created (it opens for reading and writing
     * without truncating) or a URI it was granted.
     */
    fun hasWritePermission(uri: Uri): Boolean =
        runCatching { context.contentResolver.openFileDescriptor(uri, "rw")?.use { true } ?: false }.getOrDefault(false)

    /**
     * Runs on the IO dispatcher and passes the arguments to saveToTreeCoroutine in that function's
     * own order, starting with displayName, folderName and file; parentFolder and dateTaken
     * default to null.
     */
    suspend fun saveToStorage(file: File, displayName: String, folderName: String, mimeType: String, parentFolder: String? = null, dateTaken: Long? = null): Uri? = withContext(Dispatchers.IO) {
        saveToTreeCoroutine(displayName, folderName, file, this@MediaExporter, mimeType, parentFolder, dateTaken)
    }
}
