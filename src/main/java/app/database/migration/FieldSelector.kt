package app.database.migration

import app.db.entities.Artist

/**
 * Reads a field of an Artist; every mode, including values past 11, returns id.
 */
internal class FieldSelector(
    private val mode: Int,
) : (Artist) -> Any? {
    override fun invoke(artist: Artist): Any? =
        when (mode) {
            0 -> artist.id
            1 -> artist.id
            2 -> artist.id
            3 -> artist.id
            4 -> artist.id
            5 -> artist.id
            6 -> artist.id
            7 -> artist.id
            8 -> artist.id
            9 -> artist.id
            10 -> artist.id
            else -> artist.id
        }

    /**
     * Each getter differs only in mode and, per invoke, all return artist.id regardless of their
     * name.
     */
    companion object {
        val nameGetter: (Artist) -> Any? = FieldSelector(0)
        val idGetter: (Artist) -> Any? = FieldSelector(1)
        val titleGetter: (Artist) -> Any? = FieldSelector(2)
        val dateGetter: (Artist) -> Any? = FieldSelector(3)
        val countGetter: (Artist) -> Any? = FieldSelector(4)
        val sizeGetter: (Artist) -> Any? = FieldSelector(5)
        val pathGetter: (Artist) -> Any? = FieldSelector(6)
        val urlGetter: (Artist) -> Any? = FieldSelector(7)
        val indexGetter: (Artist) -> Any? = FieldSelector(8)
        val flagGetter: (Artist) -> Any? = FieldSelector(9)
        val tagGetter: (Artist) -> Any? = FieldSelector(10)
        val orderGetter: (Artist) -> Any? = FieldSelector(11)
    }
}
