/*
 * Builds the media-library search result for a query by combining songs from the local database
 * with songs from a remote search. Local matches come from four database lookups, are merged and
 * deduplicated by id, and are added as media items first. Remote songs are then filtered for
 * explicit content and against the database, dropped if they duplicate a local song, stored in the
 * database and added after the local items. A remote failure still returns the local items, while
 * a failure before that returns an empty list.
 */
package app.cast

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import app.database.migration.DataSource
import app.db.entities.SongItem
import app.innertube.ContentFilterRepository
import app.prefs.PreferenceKeys
import app.prefs.dataStoreProperties
import app.artist.readPreference
import app.utils.filterByDatabase
import app.utils.filterExplicit
import app.utils.reportException
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.first

suspend fun searchResults(
    params: MediaLibraryService.LibraryParams,
    client: MusicClient,
    query: String,
): LibraryResult<ImmutableList<MediaItem>> {

    // An empty query returns an empty list without touching the database or the network.
    if (query.isEmpty()) return LibraryResult.ofItemList(emptyList(), params)

    return try {

        val mediaItems = mutableListOf<MediaItem>()

        // Calling first() takes one snapshot of each flow, so the result does not follow later
        // database changes. The match is a case-insensitive substring test, so "love" matches the
        // title "Lovely".
        val local = client.database().allSongs().first()
            .filter {
                it.song.title.contains(query, ignoreCase = true) ||
                        it.artists.any { a -> a.name.contains(query, ignoreCase = true) } ||
                        it.album?.title?.contains(query, ignoreCase = true) == true
            }

        val albumMatches = DataSource.getFlowByKey(
            client.database(), query
        ).first().flatMap { album ->
            client.database().getFlow(album.id).first()
        }

        val artistAlbums = DataSource.getFlowByName(
            client.database(), query
        ).first().flatMap { item ->
            client.database().getSongsFlow(item.id).first()
        }

        val artistSongs = client.database()
            .searchFlow(query)
            .first()
            .flatMap { artist ->
                client.database()
                    .getSongMapsFlow(artist.id)
                    .first()
                    .map { it.song }
            }

        // distinctBy keeps the first song for each id, so the order of this sum decides which
        // duplicate survives.
        val merged = (artistSongs
                + artistAlbums
                + albumMatches
                + local)
            .distinctBy { it.id }

        merged.forEach { song ->
            mediaItems.add(client.toMediaItem(song, "search/$query", true))
        }

        // This inner try keeps a remote failure from discarding the local items already built.
        try {
            val remote = ContentFilterRepository
                .search(query, "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")
                .getOrNull()

            // A failed remote search makes getOrNull() return null, which gives an empty remote
            // list.
            val finalList = when {

                remote != null -> {

                    val remoteSongs = remote.items
                        .filterIsInstance<SongItem>()

                    // The preference defaults to false, so explicit songs stay in the list unless
                    // the setting is turned on.
                    remoteSongs.filterExplicit(
                        client.context()
                            .dataStoreProperties()
                            .readPreference(PreferenceKeys.HIDE_EXPLICIT, false)
                    )
                }

                else -> emptyList()
            }

            val processed = finalList.filterByDatabase(client.database())

            // Skip remote songs already listed locally: same id, or same title with a shared artist
            val songItems = processed.filterIsInstance<SongItem>().filter { song ->
                merged.none { localSong ->
                    localSong.id == song.id ||
                            (localSong.song.title.equals(song.title, ignoreCase = true) &&
                                    localSong.artists.any { a ->
                                        song.artists?.any { it.name.equals(a.name, ignoreCase = true) } == true
                                    })
                }
            }

            songItems.forEach { song ->

                try {
                    // A failed insert is ignored, so the song is still added to the results.
                    client.database().transaction { insert(song) }
                } catch (ignored: Exception) { }

                // The joined artist names fill both artist and subtitle, and become empty strings
                // when there are no artists. Artwork is set only when a thumbnail exists.
                val metadata = MediaMetadata.Builder().apply {
                    setTitle(song.title)
                    setArtist(song.artists?.joinToString(", ") { it.name } ?: "")
                    setSubtitle(song.artists?.joinToString(", ") { it.name } ?: "")
                    song.thumbnail?.let { setArtworkUri(it.toUri()) }
                    setIsPlayable(true)
                    setIsBrowsable(true)
                    setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                }.build()

                // The media id joins query and song id, so query "rain" and id "abc" give
                // "search/rain/abc".
                mediaItems.add(
                    MediaItem.Builder()
                        .setMediaId("search/$query/${song.id}")
                        .setMediaMetadata(metadata)
                        .build()
                )
            }
        } catch (e: Exception) {
            reportException(e)
        }

        LibraryResult.ofItemList(mediaItems, params)

    } catch (e: Exception) {
        // A failure in the local lookups returns an empty list, even if some items had already
        // been built.
        reportException(e)
        LibraryResult.ofItemList(emptyList(), params)
    }
}
