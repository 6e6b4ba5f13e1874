/*
 * Lazy-list item lambda that draws a header inside AnimatedContainer. It remembers a HeaderAction
 * built for its index and passes the height on to ValueUpdateAction. It follows Compose's group
 * protocol: when the changed bits show stable inputs and skipping is allowed, it skips the whole
 * group.
 */
package app.ui.media
import androidx.compose.runtime.d

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lazylist.HeaderAction
import app.ui.compose2.AnimatedContainer
import app.ui.library.ValueUpdateAction

class SectionHeaderItem(
    val index: Int,
    val height: Float,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Execution is forced unless the masked bits equal exactly 16; for example, changed = 16
        // with bit 0 clear lets the composer skip.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val index = this.index
            val indexChanged = composer.changed(index)
            // Remembered per index.
            var animationSpec = composer.rememberedValue()
            // The HeaderAction is rebuilt when index changed or nothing is stored yet, so a reused
            // slot never keeps an action for a stale index.
            if (indexChanged || animationSpec == Composer.Empty) {
                animationSpec = HeaderAction(index, 3)
                composer.updateRememberedValue(animationSpec)
            }
            AnimatedContainer(
                b0.d_2.v(Modifier, animationSpec as Function1<*, *>),
                null,
                null,
                j1.h_2.d(
                    -1687952423,
                    ValueUpdateAction(1, height),
                    composer,
                ),
                composer,
                3072,
                6,
            )
        } else {
            // Skipping keeps the header that was emitted last time.
            composer.skipToGroupEnd()
        }
    }
}
