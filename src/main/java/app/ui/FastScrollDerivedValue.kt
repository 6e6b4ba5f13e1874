package app.ui

/**
 * The four derived values of a [FastScrollState], told apart by [selector]: 0 the offset is at the
 * track's lower bound, 1 at the maximum drag distance, 2 at the upper bound; 3 the fraction from the
 * maximum drag distance (0) up to the upper bound (1).
 */
class FastScrollDerivedValue(private val state: FastScrollState, private val selector: Int) : () -> Any {
    override fun invoke(): Any {
        val offset = state.getCurrentOffset()
        return when (selector) {
            0 -> offset == state.draggableState.lowerBound!!.value
            1 -> offset == state.maxDragDistance
            2 -> offset == state.getMaxOffset()
            else -> 1f - (state.getMaxOffset() - offset) / (state.getMaxOffset() - state.maxDragDistance)
        }
    }
}
