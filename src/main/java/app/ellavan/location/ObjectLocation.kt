/*
 * Pairs a group index with an optional slot index inside that group.
 */
package app.ellavan.location

data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
