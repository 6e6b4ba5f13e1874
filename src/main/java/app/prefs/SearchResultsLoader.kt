/*
 * Builds one page of search results for a filter value. For two particular filter values it first
 * adds matching artists or songs from the local database, then appends the remote filtered browse
 * results, and keeps only the first item for each id, so a local entry wins over a remote one with
 * the same id. Any throwable is returned as a failed Result rather than thrown.
 */
package app.prefs

import app.settings.HideExplicitKey
import app.models.AlbumItem
import app.models.AlbumItem2
import app.models.DownloadItem
import app.models.SongRef
import app.genre.ConnectionCheck
import app.paging.ItemsPage
import app.artist.dataStore
import app.artist.get
import kotlinx.coroutines.flow.first

class SearchResultsLoader(
    private val query: String,
    private val repository: LibraryScope
) {
    suspend operator fun invoke(): Result<ItemsPage> {
        return try {
            val allItems = mutableListOf<DownloadItem>()

            // Two filter values also add matches from the local library
            if (query == "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D") {
                // first() takes the current snapshot of the search, matched on the search text in
                // repository.query rather than on the filter value held in query.
                val localAlbums = repository.database.searchArtists(repository.query).first()
                allItems.addAll(localAlbums.map { item ->
                    AlbumItem2(
                        id = item.artist.id,
                        name = item.artist.name,
                        thumbnailUrl = item.artist.thumbnailUrl,
                    )
                })
            } else if (query == "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D") {
                // A missing setting reads as false, so explicit songs stay in unless hiding is
                // turned on.
                val hideExplicit = repository.context.dataStore.get(HideExplicitKey, false)
                val songs = repository.database.searchSongs(repository.query).first()
                // With hideExplicit false every song passes; with it true only songs not marked
                // explicit do.
                allItems.addAll(songs.filter { !hideExplicit || !it.song.explicit }.map { songWithArtists ->
                    AlbumItem(
                        id = songWithArtists.song.id,
                        name = songWithArtists.song.title ?: songWithArtists.song.id,
                        thumbnailUrl = songWithArtists.song.thumbnailUrl,
                        artists = songWithArtists.artists.map { artist ->
                            SongRef(
                                name = artist.name,
                                id = artist.id
                            )
                        },

                        duration = songWithArtists.song.duration,
                        albumName = songWithArtists.song.albumName ?: "",
                        explicit = songWithArtists.song.explicit,
                    )
                })
            }

            // Get items from repository
            val settings = ConnectionCheck.get(repository.context)
            val itemsPage =
                repository.searchService.browseFiltered(repository.query, query, settings)
            allItems.addAll(itemsPage.items)

            // Remove duplicates
            val distinctItems = allItems.distinctBy { it.id }

            Result.success(ItemsPage(distinctItems))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
