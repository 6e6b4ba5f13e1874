// com.airbnb.lottie.LottieCompositionFactory (lottie): lottie-compose's private composition loader (the one behind
// rememberLottieComposition) under R8's name `v`, handing each LottieCompositionSpec to the factory's public loaders.
// b: the app's list composable over foundation's LazyColumn (modifier, state, contentPadding, content); c: the same over LazyRow.
package nj

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import java.io.FileInputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object g_2 {
    /** lottie-compose's key for "derive the cache key from the spec". */
    private const val DEFAULT_CACHE_KEY = "__LottieInternalDefaultCacheKey__"

    /**
     * Loads and parses the composition [spec] names, then fills in its image assets (base64 data URIs, or files
     * under [imageAssetsFolder]) and its fonts (`fontAssetsFolder + family + fontFileExtension` in the assets).
     */
    suspend fun v(
        context: Context,
        spec: LottieCompositionSpec,
        imageAssetsFolder: String?,
        fontAssetsFolder: String?,
        fontFileExtension: String,
        cacheKey: String?,
    ): LottieComposition {
        val composition = withContext(Dispatchers.IO) { task(context, spec, cacheKey) }.await()
        withContext(Dispatchers.IO) {
            if (composition.hasImages()) composition.images.values.forEach { asset ->
                if (asset.bitmap != null) return@forEach
                val name = asset.fileName
                val options = BitmapFactory.Options().apply { inScaled = true; inDensity = 160 }
                asset.bitmap = runCatching {
                    if (name.startsWith("data:") && name.indexOf("base64,") > 0) {
                        val bytes = Base64.decode(name.substringAfter(','), Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    } else if (imageAssetsFolder != null) {
                        context.assets.open(imageAssetsFolder + name).use { BitmapFactory.decodeStream(it, null, options) }
                    } else null
                }.getOrNull()
            }
            composition.fonts.values.forEach { font ->
                val typeface = runCatching {
                    Typeface.createFromAsset(context.assets, "$fontAssetsFolder${font.family}$fontFileExtension")
                }.getOrNull() ?: return@forEach
                val italic = font.style.contains("Italic")
                val bold = font.style.contains("Bold")
                val style = when {
                    italic && bold -> Typeface.BOLD_ITALIC
                    italic -> Typeface.ITALIC
                    bold -> Typeface.BOLD
                    else -> Typeface.NORMAL
                }
                font.typeface = if (typeface.style == style) typeface else Typeface.create(typeface, style)
            }
        }
        return composition
    }

    private fun task(context: Context, spec: LottieCompositionSpec, cacheKey: String?): LottieTask<LottieComposition> {
        val derived = cacheKey == DEFAULT_CACHE_KEY
        return when (spec) {
            is LottieCompositionSpec.RawRes ->
                if (derived) LottieCompositionFactory.fromRawRes(context, spec.resId)
                else LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
            is LottieCompositionSpec.Url ->
                if (derived) LottieCompositionFactory.fromUrl(context, spec.url)
                else LottieCompositionFactory.fromUrl(context, spec.url, cacheKey)
            is LottieCompositionSpec.Asset ->
                if (derived) LottieCompositionFactory.fromAsset(context, spec.assetName)
                else LottieCompositionFactory.fromAsset(context, spec.assetName, cacheKey)
            is LottieCompositionSpec.JsonString ->
                LottieCompositionFactory.fromJsonString(
                    spec.jsonString, if (derived) spec.jsonString.hashCode().toString() else cacheKey
                )
            is LottieCompositionSpec.File -> {
                val key = spec.fileName.takeIf { cacheKey != null }
                val input = FileInputStream(spec.fileName)
                when {
                    spec.fileName.endsWith("zip") -> LottieCompositionFactory.fromZipStream(ZipInputStream(input), key)
                    spec.fileName.endsWith("gz") -> LottieCompositionFactory.fromJsonInputStream(GZIPInputStream(input), key)
                    else -> LottieCompositionFactory.fromJsonInputStream(input, key)
                }
            }
            is LottieCompositionSpec.ContentProvider -> {
                val key = spec.uri.toString().takeIf { cacheKey != null }
                val input = requireNotNull(context.contentResolver.openInputStream(spec.uri)) { "Cannot open ${spec.uri}" }
                LottieCompositionFactory.fromInputStream(context, input, key)
            }
            else -> throw IllegalArgumentException("Unable to create parsing task for $spec.")
        }
    }

    /** Suspends until the task has a composition or fails. */
    private suspend fun <T> LottieTask<T>.await(): T = suspendCancellableCoroutine { cont ->
        addListener { if (cont.isActive) cont.resume(it) }
        addFailureListener { if (cont.isActive) cont.resumeWithException(it) }
    }

    /**
     * The app's list (R8 merged it here): a LazyColumn of [state] with [contentPadding] and the list [content]. The
     * other arguments (null or false at every call site) and the [mask]'s defaults leave LazyColumn's own.
     */
    @JvmStatic fun b(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState,
        contentPadding: androidx.compose.foundation.layout.PaddingValues, a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?,
        content: (androidx.compose.foundation.lazy.LazyListScope) -> Unit, composer: androidx.compose.runtime.Composer,
        changed: Int, mask: Int,
    ) = lowered.Fm.get(composer) {
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = if (mask and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
            state = state, contentPadding = contentPadding, content = content,
        )
    }

    /**
     * The app's row (R8 merged it here beside [b]): a LazyRow of [state] with [contentPadding] and the row [content]; the
     * other arguments are null/false at the call sites and the [mask]'s defaults (bit 0: no modifier) leave LazyRow's own.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues, a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?,
        content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = lowered.Fm.run(composer) {
        androidx.compose.foundation.lazy.LazyRow(
            modifier = if (mask and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
            state = state ?: androidx.compose.foundation.lazy.rememberLazyListState(), contentPadding = contentPadding,
            content = content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit,
        )
    }
}
