/*
 * Runs convertTask on the IO dispatcher, passing the destination, track metadata, quality, context
 * and HTTP client, and recognizes the m4a and mp4 extensions.
 */
package app.artist

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

object Mp4Converter {
    val mp4Extensions = setOf("m4a", "mp4")

    suspend fun convert(
        context: Context,
        dest: File,
        quality: String,
        httpClient: OkHttpClient,
        album: String,
        performer: String,
        track: String,
        year: Int?
    ): Any = withContext(Dispatchers.IO) {
        convertTask(dest, album, performer, track, year, quality, context, httpClient)
    }

    /**
     * Lowercasing first lets "M4A" match, since the set holds only lowercase entries.
     */
    fun isMp4Extension(extension: String): Boolean = extension.lowercase() in mp4Extensions
}
