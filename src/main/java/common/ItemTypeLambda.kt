package common

/** The content type of each item of a grid section (kind 8): the item's class (all alike in a section). */
class ItemTypeLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
