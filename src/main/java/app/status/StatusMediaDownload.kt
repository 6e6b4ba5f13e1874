package app.status

import android.content.Context
import android.graphics.Bitmap
import com.talvito.ellavan.net.NetConfig
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a status's media from [url] (through [NetConfig]): its bytes and the MIME type the
 * server names (blank when none). [onProgress] hears the bytes read so far after each chunk.
 * Blocking; an error status or a null URL throws.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun BackupAndRestore(url: String?, context: Context, onProgress: (Long) -> Unit): Pair<ByteArray, String> {
    val conn = URL(NetConfig.url(checkNotNull(url) { "status has no media" })).openConnection() as HttpURLConnection
    conn.connectTimeout = 15000
    conn.readTimeout = 30000
    try {
        val out = ByteArrayOutputStream()
        conn.inputStream.use { input ->
            val buffer = ByteArray(16 * 1024)
            var total = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                out.write(buffer, 0, n)
                total += n
                onProgress(total)
            }
        }
        val mime = conn.contentType?.substringBefore(';')?.trim().orEmpty()
        return out.toByteArray() to mime
    } finally {
        conn.disconnect()
    }
}

/** Compresses the bitmap into [target]; with [recycle] the bitmap is recycled afterwards. */
internal fun Bitmap.writeTo(target: OutputStream, format: Bitmap.CompressFormat, quality: Int, recycle: Boolean) {
    try {
        check(compress(format, quality, target)) { "bitmap could not be compressed" }
    } finally {
        if (recycle) recycle()
    }
}

/** The name made safe for a file or folder name ([FileNames.sanitize]). */
internal fun String.sanitize(): String = FileNames.sanitize(this)

/**
 * A file name for a new media entry: the requested name made safe, a time suffix so that two saves
 * in the same second do not collide, and the extension.
 */
internal fun buildUniqueFileName(requestedName: String, extension: String): String =
    "${FileNames.sanitize(requestedName)}_${System.currentTimeMillis() % 100000}.$extension"
