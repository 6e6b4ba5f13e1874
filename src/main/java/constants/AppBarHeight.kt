package constants

/** The height of the top app bar (Material's 64 dp), as the raw Dp that lowered callers add to insets. */
const val AppBarHeight: Float = 64f
