/*
 * Wraps either a View factory or a composable as one composable lambda. The public constructor
 * that is called sets id, and invoke dispatches on it.
 */
package app.ui.interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Because this constructor is private, id always matches the content's type, which keeps the
 * unchecked casts in invoke valid.
 */
class InteropContentWrapper private constructor(
    val id: Int,
    val content: Function<*>,
    val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id) {
            // Id 0 hosts the factory in AndroidView; any other id calls ShowContent.
            0 -> AndroidView((this.content as (Context) -> View), this.modifier)
            else -> ShowContent(this.modifier, this.content as @Composable () -> Unit)
        }
    }

    constructor(content: (Context) -> View, modifier: Modifier) : this(0, content, modifier)

    constructor(modifier: Modifier, content: @Composable () -> Unit) : this(1, content, modifier)
}
