package app.corpus

import app.paging.ArtistEntry

/** The item-to-text mappings joinToString callers pass, picked by [kind]. Kind 22: an artist's name. */
class MappingLambda(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        22 -> (item as ArtistEntry).name
        else -> throw IllegalArgumentException("MappingLambda kind $kind")
    }
}
