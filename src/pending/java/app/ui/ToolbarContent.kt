/*
 * Draws one of three pieces of content for a GlanceElement, chosen by type. A type of 0 shows the
 * favorite drawable, 1 calls DownloadActions.instance.show, and any other value builds a wa.d_2
 * request for entity.thumbnailUrl and hands it to ja.k.a. The first two emit something only while
 * entity.liked is non-null. The scope argument is never read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.c
import androidx.compose.runtime.l
import androidx.compose.runtime.E

import android.content.Context
import lowered.AndroidCompositionLocals_androidKt
import app.db.entities.GlanceElement
import com.talvito.ellavan.R
import app.prefs.o8_2
import p1.o_2
import androidx.compose.material3.ColorScheme
import x0.w

class ToolbarContent(val itemData: GlanceElement, val type: Int) : (Any, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(scope: Any, composer: androidx.compose.runtime.u_2, changed: Int) {
        when (type) {
            0 -> {
                // Skipped only when the masked flags equal 16. For example, changed = 16 keeps the
                // previous output, while 0 or 17 runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each outcome opens a replace group under its own key, closed by the shared
                    // endReplaceGroup. This keeps the icon's slots apart from the empty outcome's
                    // when liked toggles.
                    if (itemData.entity.liked != null) {
                        composer.startReplaceGroup(-419674136)
                        val painter = o8_2.H(R.drawable.favorite, composer, 0)
                        val tint = (composer.consume(x0.w0_2.a) as ColorScheme).w
                        x0.l2.a(painter, null, b0.d_2.E(b0.e2_2.l(o_2.b, 18f), 0.0F, 0.0F, 2f, 0.0F, 11), tint, composer, 440, 0)
                    } else {
                        composer.startReplaceGroup(-434673083)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (itemData.entity.liked != null) {
                        composer.startReplaceGroup(-991636550)
                        // Uses the same liked test as type 0, with its own pair of group keys.
                        DownloadActions.instance.show(6, composer)
                    } else {
                        composer.startReplaceGroup(-1007966079)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch opens no replace group, and the builder is rebuilt on every
                // execution from the current Context and thumbnailUrl.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Thumbnail request with every cache policy enabled
                    val builder = wa.d_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                    builder.c = itemData.entity.thumbnailUrl
                    val enabled = coil3.request.CachePolicy.ENABLED
                    builder.j = enabled
                    builder.k = enabled
                    builder.l = enabled
                    ja.k.a(builder.a(), null, t1.g_2.c(b0.e2_2.c, i0.e_2.a), n2.h_2.a, composer, 1572912, 1976)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
