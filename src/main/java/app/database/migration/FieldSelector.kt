/*
 * Provides twelve shared function objects over Artist, each a FieldSelector built with its own
 * mode from 0 to 11. Every branch of invoke, including else, returns artist.id, so all twelve
 * getters give the same result whatever their names.
 */
package app.database.migration

import app.db.entities.Artist

internal class FieldSelector(
    private val mode: Int,
) : (Artist) -> Any? {
    /**
     * The result does not depend on mode: any value, even one outside 0 to 11, yields artist.id.
     */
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

    companion object {
        @JvmField
        val nameGetter: (Artist) -> Any? = FieldSelector(0)
        @JvmField
        val idGetter: (Artist) -> Any? = FieldSelector(1)
        @JvmField
        val titleGetter: (Artist) -> Any? = FieldSelector(2)
        @JvmField
        val dateGetter: (Artist) -> Any? = FieldSelector(3)
        @JvmField
        val countGetter: (Artist) -> Any? = FieldSelector(4)
        @JvmField
        val sizeGetter: (Artist) -> Any? = FieldSelector(5)
        @JvmField
        val pathGetter: (Artist) -> Any? = FieldSelector(6)
        @JvmField
        val urlGetter: FieldSelector = FieldSelector(7)
        @JvmField
        val indexGetter: (Artist) -> Any? = FieldSelector(8)
        @JvmField
        val flagGetter: FieldSelector = FieldSelector(9)
        @JvmField
        val tagGetter: (Artist) -> Any? = FieldSelector(10)
        @JvmField
        val orderGetter: FieldSelector = FieldSelector(11)
    }
}
