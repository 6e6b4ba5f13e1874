/*
 * Describes one auto-scroll request; DEFAULT scrolls forward at speed 0 with an empty onScroll.
 */
package app.flow

data class ScrollInfo(
    val direction: ScrollDirection,
    val speedMultiplier: Float,
    val maxScrollDistanceProvider: ()->Float,
    val onScroll: suspend ()->Unit
) {
    companion object {
        val DEFAULT = ScrollInfo(ScrollDirection.FORWARD, 0F, DefaultValueProvider.NO_OP, onScroll = {})
    }
}
