// kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (Y); R8 merged other helpers into this class too:
// androidx.core.os.bundleOf (Q), kotlinx.serialization.json.Json(builderAction) (F), androidx.compose.ui.text.font.Font
// (E, a resource font of a weight), androidx.glance.layout.Column (I, a widget's content with a horizontal alignment)
@file:Suppress("UNCHECKED_CAST")

package a6

import android.os.Bundle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import lowered.Fm
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Suppress("ClassName")
object d_2 {
    @JvmStatic
    fun <T : Any> Y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** bundleOf(pairs). */
    @JvmStatic
    fun Q(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** Json { builderAction } from the default configuration. */
    @JvmStatic
    fun F(builderAction: Function1<*, *>): Json = Json { (builderAction as JsonBuilder.() -> Unit)(this) }

    /** Font(resId, weight) (normal style). */
    @JvmStatic
    fun E(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    /** Glance Column(modifier, horizontalAlignment = the raw Alignment.Horizontal value, content). */
    @Composable
    @JvmStatic
    fun I(modifier: GlanceModifier, horizontalAlignment: Int, content: @Composable ColumnScope.() -> Unit) =
        Column(modifier, horizontalAlignment = Fm.box(Alignment.Horizontal::class.java, horizontalAlignment), content = content)
}
