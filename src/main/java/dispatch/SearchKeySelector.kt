package dispatch

/**
 * The code's merged one-argument lambdas (its other kinds serve pending files). Kind 6: the status viewers' long
 * press (PointerDragHandler, PointerDragHandlerB), which adds nothing to the press's hold (BufferingFlagUpdater)
 * but keeps a long press from ending as a tap.
 */
class SearchKeySelector(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(point: Any?) {
        if (kind != 6) error("SearchKeySelector: no kind $kind")
    }
}
