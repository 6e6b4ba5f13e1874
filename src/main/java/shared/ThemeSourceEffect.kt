package shared

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.palette.graphics.Palette
import app.artist.PreferenceState
import app.paging.MediaMetadata
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.talvito.ellavan.MainActivity
import graphics.ColorValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import snapshots.ColorCache
import kotlin.coroutines.Continuation

/**
 * ComposeBlock kind 16's effect on the playing song (MainActivity.themeSource()), remade when the song flow, the
 * "player background from artwork" setting or the stored seed colour changes: with the setting on, the window's seed
 * colour follows the playing song's artwork (its vibrant, else dominant, swatch; kept in [cache] by artwork
 * address), and falls back to the stored colour when nothing plays or the artwork gives none.
 */
class ThemeSourceEffect(
    private val activity: MainActivity,
    private val cache: ColorCache,
    private val defaultColor: Long,
    private val playerBackground: PreferenceState<Boolean>,
    private val themeColor: MutableState<Any?>,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val source = activity.themeSource() as Flow<MediaMetadata?>? ?: return
        if (!playerBackground.value) return
        source.collect { metadata ->
            val url = metadata?.thumbnailUrl
            val color = if (url == null) null else cache[url] ?: artworkColor(url)?.also { cache[url] = it }
            themeColor.value = ColorValue(color ?: defaultColor)
        }
    }

    private suspend fun artworkColor(url: String): Long? =
        artworkPalette(activity, url)?.let { palette -> (palette.vibrantSwatch ?: palette.dominantSwatch)?.rgb }
            ?.let { graphics.colorFromArgb(it) }
}

/** The palette of the artwork at [url] (loaded through the app's image loader), or null when it does not load. */
suspend fun artworkPalette(context: Context, url: String): Palette? = runCatching {
    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
    val result = SingletonImageLoader.get(context).execute(request) as? SuccessResult ?: return null
    val bitmap: Bitmap = result.image.toBitmap()
    withContext(Dispatchers.Default) { Palette.from(bitmap).generate() }
}.getOrNull()
