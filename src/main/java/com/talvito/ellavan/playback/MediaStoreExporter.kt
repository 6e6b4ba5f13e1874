package com.talvito.ellavan.playback

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import app.paging.MediaMetadata
import java.io.IOException

/**
 * "Download to device": copies a downloaded song out of the download cache into the shared music
 * collection (Music/Ellavan), as a pending MediaStore item that is published once written.
 */
@androidx.annotation.OptIn(UnstableApi::class)
object MediaStoreExporter {
    const val RELATIVE_PATH = "Music/Ellavan"

    /** The file name a song is saved under: "Artist - Title.ext", without characters file systems refuse. */
    fun fileName(song: MediaMetadata, mimeType: String): String {
        val ext = when (mimeType.substringBefore(';').trim()) {
            "audio/webm" -> "webm"
            "audio/mpeg" -> "mp3"
            "audio/wav", "audio/x-wav" -> "wav"
            "audio/ogg" -> "ogg"
            else -> "m4a"
        }
        val artist = song.artistNames
        val base = if (artist.isBlank()) song.title else "$artist - ${song.title}"
        return base.replace(Regex("[\\\\/:*?\"<>|]"), "_") + "." + ext
    }

    /**
     * Writes [song]'s cached bytes to a new MediaStore audio item; returns its uri, or null when the
     * song is not (fully) in [cache] or the store refused the item.
     */
    fun export(context: Context, cache: Cache, song: MediaMetadata, mimeType: String): Uri? {
        if (cache.getCachedBytes(song.id, 0, C.LENGTH_UNSET.toLong()) <= 0) return null
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, fileName(song, mimeType))
            put(MediaStore.Audio.Media.MIME_TYPE, mimeType.substringBefore(';').trim())
            put(MediaStore.Audio.Media.TITLE, song.title)
            put(MediaStore.Audio.Media.ARTIST, song.artistNames)
            song.album?.let { put(MediaStore.Audio.Media.ALBUM, it.title) }
            put(MediaStore.Audio.Media.RELATIVE_PATH, RELATIVE_PATH)
            put(MediaStore.Audio.Media.IS_PENDING, 1)
        }
        val collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val uri = resolver.insert(collection, values) ?: return null
        try {
            val source = CacheDataSource(cache, null)
            resolver.openOutputStream(uri).use { out ->
                out ?: throw IOException("No output for $uri")
                source.open(DataSpec.Builder().setUri(Uri.parse(song.id)).setKey(song.id).build())
                try {
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = source.read(buffer, 0, buffer.size)
                        if (n == C.RESULT_END_OF_INPUT) break
                        out.write(buffer, 0, n)
                    }
                } finally {
                    source.close()
                }
            }
            resolver.update(uri, ContentValues().apply { put(MediaStore.Audio.Media.IS_PENDING, 0) }, null, null)
            return uri
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            return null
        }
    }
}
