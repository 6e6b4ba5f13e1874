package app.prefs

import app.db.entities.Album
import app.db.entities.ArtistEntity
import app.db.entities.GlanceElement
import app.db.entities.SongItem

/*
 * The list transforms the library's lists go through before they are shown (MappingCollector picks one
 * per list): the explicit filter for songs and for albums, and the order flip for a descending sort.
 */

/** The songs without the explicit ones when [hideExplicit] is set, else the list as it is. */
fun List<SongItem>.filterExplicit(hideExplicit: Boolean): List<SongItem> =
    if (hideExplicit) filterNot { it.song.explicit } else this

/** The albums without the explicit ones when [hideExplicit] is set, else the list as it is. */
fun List<Album>.filterExplicitAlbums(hideExplicit: Boolean): List<Album> =
    if (hideExplicit) filterNot { it.album.explicit } else this

/** The list in reverse order when [descending] is set (a view, not a copy), else the list as it is. */
fun <T> List<T>.reversed(descending: Boolean): List<T> = if (descending) asReversed() else this

/** The artist of a library artist row, read under this name by the artist list filter. */
val GlanceElement.item: ArtistEntity get() = artist

/** An artist the app can open online: one with a YouTube id, not a generated local ("LA") id. */
fun ArtistEntity.isAvailable(): Boolean = !isLocalArtist

/** An artist the user bookmarked; the artist list keeps it even when it is not [isAvailable]. */
val ArtistEntity.isPinned: Boolean get() = bookmarkedAt != null
