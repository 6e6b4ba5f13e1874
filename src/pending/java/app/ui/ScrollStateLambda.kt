package app.ui

/**
 * Derived values and actions of a [ListScrollState], selected by [variant].
 */
class ScrollStateLambda(private val state: ListScrollState, private val variant: Int) : () -> Any {

    /**
     * Variants 0–3 return a Boolean or Float; 4 and above run collapse or expand and return their
     * result.
     */
    override fun invoke(): Any = when (variant) {
        0 -> state.offset == state.animatable.lowerBound!!
        1 -> state.offset == state.minOffset
        2 -> state.offset == state.animatable.upperBound
        3 -> {
            val animatable = state.animatable
            // Example: upper bound 100, minOffset 0, value 75 gives remaining 25 and progress
            // 0.75.
            val remaining = animatable.upperBound!!.value - animatable.value.value
            // Progress from minOffset (0) up to the upper bound (1)
            1f - remaining / (animatable.upperBound!!.value - state.minOffset.value)
        }
        4 -> state.collapse()
        5 -> state.expand()
        6 -> state.collapse()
        7 -> state.expand()
        8 -> state.expand()
        else -> state.collapse()
    }
}
