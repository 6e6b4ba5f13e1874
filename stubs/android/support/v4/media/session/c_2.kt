// androidx.glance modifiers (GlanceModifier fillMaxSize / size / width / cornerRadius): R8 merged these Glance helpers under this name.
package android.support.v4.media.session

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.layout.width

object c_2 {
    /** [modifier] filling the whole space. */
    @JvmStatic
    fun k(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    /** A [dp]-square box. */
    @JvmStatic
    fun z(dp: Int): GlanceModifier = GlanceModifier.size(dp.dp)

    /** [modifier] with rounded corners of [radius] dp. */
    @JvmStatic
    fun h(modifier: GlanceModifier, radius: Int): GlanceModifier = modifier.cornerRadius(radius.dp)

    @JvmStatic
    fun h(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

    /** [modifier] [width] dp wide. */
    @JvmStatic
    fun D(modifier: GlanceModifier, width: Float): GlanceModifier = modifier.width(width.dp)
}
