/*
 * Removes explicit song entries whose id also appears on a non-explicit song anywhere in the
 * sections, and maps kind strings to GenreKind.
 */
package app.genre

import app.media.SongItem
import app.media.isExplicit
import app.sections.SectionItems

fun filterSummaries(summaries: List<SectionItems>): List<SectionItems> {
    // Ids of songs that are listed without the explicit flag; explicit entries with these ids are dropped below.
    val ids = summaries.asSequence().flatMap { it.items }.filterIsInstance<SongItem>().filterNot { it.isExplicit }.map { it.id }.toList()
    // With no non-explicit songs nothing can match, so the same list object is returned.
    if (ids.isEmpty()) return summaries
    val flags = HashSet(ids)
    return summaries.mapNotNull { section ->
        val items = section.items.filter { item -> !(item is SongItem && item.isExplicit && item.id in flags) }
        when {
            // A section left empty is dropped, one with nothing removed is returned as the same
            // object, and any other is rebuilt from its title and the items kept.
            items.isEmpty() -> null
            items.size == section.items.size -> section
            else -> SectionItems(section.title, items)
        }
    }
}

/**
 * The match is exact and case-sensitive; any other string gives null.
 */
fun parseKind(kind: String): GenreKind? = when (kind) {
    "style" -> GenreKind.STYLE
    "occasion" -> GenreKind.OCCASION
    "non-music" -> GenreKind.NON_MUSIC
    else -> null
}
