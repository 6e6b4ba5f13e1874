package app.ui.paint

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.prefs.checkDimension
import app.size.Dimension
import app.size.OriginalDimension
import app.size.PixelDimension
import app.size.Size
import app.size.SizeResolver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resolves the requested size from the constraints of the layout this modifier is attached to.
 */
class FrameMeasurePolicy : SizeResolver, LayoutModifier {
    // Latest constraints observed by `measure`.
    private var constraints = Constraints(0, 0, 0, 0)

    // Callers of `lookahead` waiting for non-zero constraints; resumed and cleared by `setConstraints`.
    private var waiters = mutableListOf<CancellableContinuation<Unit>>()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Constraints are stored before the child is measured, so any suspended lookahead resumes
        // during this measure pass and reads these values.
        setConstraints(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override suspend fun lookahead(): Size {
        // Wait until a measure pass provides non-zero constraints.
        if (constraints.isZero) {
            // The continuation is captured so the finally block can drop it from the waiters when
            // the caller is cancelled; after a normal resume, setConstraints has already swapped
            // the list, so the removal finds nothing.
            var cWait: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine { cont ->
                    cWait = cont
                    waiters.add(cont)
                }
            } finally {
                waiters.remove(cWait)
            }
        }

        // Converts constraints to a Size.
        val latest = constraints
        // An unbounded side (Int.MAX_VALUE) maps to ORIGINAL; a bounded one becomes pixels, e.g.
        // maxWidth 400 gives PixelDimension(400).
        var width: Dimension = OriginalDimension.ORIGINAL
        val maxWidth = latest.maxWidth
        if (maxWidth != Int.MAX_VALUE) {
            checkDimension(maxWidth)
            width = PixelDimension(maxWidth)
        }
        var height: Dimension = OriginalDimension.ORIGINAL
        val maxHeight = latest.maxHeight
        if (maxHeight != Int.MAX_VALUE) {
            checkDimension(maxHeight)
            height = PixelDimension(maxHeight)
        }
        return Size(width, height)
    }

    /**
     * Stores [constraints] and, once they are non-zero, resumes every waiting caller.
     */
    fun setConstraints(constraints: Constraints) {
        this.constraints = constraints
        if (!constraints.isZero) {
            val waiters = this.waiters
            if (waiters.isNotEmpty()) {
                // The list is swapped before resuming, so every caller resumed here is removed
                // from the pending set.
                this.waiters = mutableListOf()
                waiters.forEach { it.resume(Unit) }
            }
        }
    }

}
