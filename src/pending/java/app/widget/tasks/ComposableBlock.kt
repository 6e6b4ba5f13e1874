/*
 * Publishes the given size to Glance content through LocalSize, then emits a size box node whose
 * size and sizeMode are refreshed from the arguments on each recomposition and whose children are
 * the supplied content.
 */
package app.widget.tasks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceNode
import androidx.glance.LocalSize

/** Emits a size box node carrying [size] and [sizeMode] around [content]. */
@Composable
fun ComposableBlock(size: DpSize, sizeMode: SizeMode, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalSize provides size) {
        GlanceNode(
            factory = ::EmittableSizeBox,
            update = {
                set(size) { this.size = it }
                set(sizeMode) { this.sizeMode = it }
            },
            content = content,
        )
    }
}
