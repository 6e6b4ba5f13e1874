package app.media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.status.StatusDownload
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A saved status in the saved-statuses grid, with its selection as Compose state. */
class SelectableStatus(val item: StatusDownload) {
    var isSelected by mutableStateOf(false)
}

/** The first frames of saved video statuses, read once each and kept by media URI. */
object VideoThumbnails {
    val cache: MutableMap<String, Bitmap?> = ConcurrentHashMap()

    /** The video's first frame (null when it cannot be read), cached. */
    suspend fun load(context: Context, mediaUri: String): Bitmap? {
        cache[mediaUri]?.let { return it }
        val frame = withContext(Dispatchers.IO) {
            runCatching {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(context, Uri.parse(mediaUri))
                    retriever.frameAtTime
                } finally {
                    retriever.release()
                }
            }.getOrNull()
        }
        if (frame != null) cache[mediaUri] = frame
        return frame
    }
}
