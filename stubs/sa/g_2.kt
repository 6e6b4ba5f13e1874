// androidx.glance.ImageKt (Image): R8's name for Glance's image element, as a widget's lowered content calls it.
package sa

import androidx.compose.runtime.Composer
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import lowered.Fm

object g_2 {
    /** Image(provider, contentDescription, modifier, contentScale, colorFilter); the mask's bit 3 keeps the default scale (Fit). */
    @JvmStatic
    fun b(
        provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier?, contentScale: Int,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int,
    ) = Fm.run(composer) {
        Image(
            provider, contentDescription, modifier ?: GlanceModifier,
            if (Fm.set(mask, 3)) ContentScale.Fit else Fm.box(ContentScale::class.java, contentScale), colorFilter,
        )
    }
}
