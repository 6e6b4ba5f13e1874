/*
 * Describes one playlist entry by playlist id, kind, position and referenced id; equality keeps
 * the data-class default over all four fields.
 */
package app.corpus

data class SubEllavanItem(val playlistId: String, val kind: String, val pos: Int, val refId: String) {
    // Hashing and printing take refId before pos.
    override fun hashCode(): Int =
        ((playlistId.hashCode() * 31 + kind.hashCode()) * 31 + refId.hashCode()) * 31 + pos.hashCode()

    override fun toString(): String =
        "SubEllavanItem(playlistId=$playlistId, kind=$kind, refId=$refId, pos=$pos)"
}
