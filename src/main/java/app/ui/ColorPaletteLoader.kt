/*
 * Loads an image through Coil's shared loader, extracts Android Palette swatches from its bitmap,
 * and replaces the given Compose state list with up to five saturated colors. The public overload
 * picks where the work runs: mode 0 runs on the caller's coroutine context, while any other mode
 * returns early for a null address and otherwise calls itself again with mode 0 on the IO
 * dispatcher. The private overload does the work. It leaves the list untouched when no bitmap
 * comes back or an exception is thrown.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.palette.graphics.Palette
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ColorPaletteLoader(
    paletteType: Int, // 0：直接提取；1：地址非空时切到 IO 线程提取
    tintOverride: String?,
    imageLoader: Context,
    swatches: SnapshotStateList<Color>
) {
    if (paletteType == 0) {
        ColorPaletteLoader(imageLoader, tintOverride, swatches)
    } else {
        if (tintOverride == null) return
        withContext(Dispatchers.IO) {
            ColorPaletteLoader(0, tintOverride, imageLoader, swatches)
        }
    }
}

private suspend fun ColorPaletteLoader(
    imageLoader: Context,
    tintOverride: String?,
    swatches: SnapshotStateList<Color>
) {
    try {
        val loader = SingletonImageLoader.get(imageLoader)
        // Hardware bitmaps are disallowed so that Palette can read the decoded pixels on the CPU.
        val imageRequest = ImageRequest.Builder(imageLoader)
            .data(tintOverride)
            .allowHardware(false)
            .build()
        val result = loader.execute(imageRequest)
        val bitmap = result.image?.toBitmap()
        if (bitmap != null) {
            val palette = Palette.Builder(bitmap).generate()
            // Swatches are ordered by SwatchComparator, then only colors with HSV saturation above
            // 0.2 are kept; for example, a gray with saturation 0.05 is dropped.
            val extractedSwatches = palette.swatches
                .sortedWith(SwatchComparator())
                .map { Color(it.rgb) }
                .filter {
                    val hsv = FloatArray(3)
                    android.graphics.Color.colorToHSV(it.toArgb(), hsv)
                    hsv[1] > 0.2f
                }
            // The list is replaced even when the filter removed every swatch, which leaves it
            // empty.
            swatches.clear()
            swatches.addAll(extractedSwatches.take(5))
        }
    } catch (e: Exception) {
        // 加载或提取失败时保持列表不变
    }
}
