// coil3.compose.SingletonAsyncImageKt (ja.k: a = AsyncImage(model, description, modifier, contentScale), c = AsyncImage with placeholder/error painters)
package ja

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

object k {
    /**
     * AsyncImage(model, contentDescription, modifier, contentScale = ...). [defaults] is the caller's
     * default mask: bit 2 = modifier, bit 6 = contentScale left at their defaults.
     */
    @JvmStatic
    fun a(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
          composer: Composer, changed: Int, defaults: Int) {
        val m = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val scale = if (defaults and 64 != 0 || contentScale == null) ContentScale.Fit else contentScale
        val content: @Composable () -> Unit = { AsyncImage(model, contentDescription, m, contentScale = scale) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * AsyncImage(model, null, modifier, placeholder, error, fallback, onError = ...). The shrinker folded the
     * description (always null) and the content scale away; where the caller's mask keeps the content scale
     * (bit 10 clear) the covers are cropped, else the default Fit holds.
     */
    @JvmStatic
    fun c(model: Any?, modifier: Modifier?, placeholder: Painter?, error: Painter?, fallback: Painter?,
          onError: Function1<Any?, Unit>?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        val m = modifier ?: Modifier
        val scale = if (defaults and 1024 != 0) ContentScale.Fit else ContentScale.Crop
        val errorCallback: ((AsyncImagePainter.State.Error) -> Unit)? = onError?.let { f -> { state -> f(state) } }
        val content: @Composable () -> Unit = {
            AsyncImage(model, null, m, placeholder = placeholder, error = error, fallback = fallback ?: error,
                onError = errorCallback, contentScale = scale)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
