package app.actions

import app.paging.ArtistEntry

/**
 * Selects the name of an artist entry.
 */
object ItemFieldSelector : (ArtistEntry) -> String {
    /**
     * Used as a selector, for example for sorting or keying by artist name.
     */
    override fun invoke(item: ArtistEntry): String {
        return item.name
    }
}
