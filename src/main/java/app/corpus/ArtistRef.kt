/*
 * Holds one artist row with three boolean content flags; toString prints every field under the
 * SubArtist label.
 */
package app.corpus

/**
 * Artist row with its content flags.
 */
data class ArtistRef(
    val id: String,
    val name: String,
    val thumbnail: String?,
    val isFemale: Boolean,
    val isChasid: Boolean,
    val isKidZone: Boolean,
) {
    override fun toString(): String =
        "SubArtist(id=$id, name=$name, thumbnail=$thumbnail, isFemale=$isFemale, isChasid=$isChasid, isKidZone=$isKidZone)"
}
