package app.ui2

/**
 * Offsets of NavRouteConfig's slide transitions, chosen by [kind]: 29 = where an entering screen starts (slid in
 * from below), 22 = where a leaving screen goes (slid out upwards). Each takes the full height in pixels and gives
 * the offset. The code names only the kinds; the amount (a tenth of the height) is this class's.
 */
class ItemAction(
    @JvmField val kind: Int,
) : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int = when (kind) {
        29 -> fullHeight / 10
        22 -> -fullHeight / 10
        else -> error("ItemAction: no kind $kind")
    }
}
