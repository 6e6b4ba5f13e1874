/*
 * Builds one detail page from the corpus as a suspendable function object: an album, an artist, a
 * curated playlist, a podcast channel or a podcast genre, chosen by an integer kind. Each branch
 * reads the corpus state from the repository once, looks up the record for the id, and returns
 * null when the state, the record or its filter checks fail. Otherwise it maps database records
 * into Ellavan response types through PlaylistSearchHelper. The constructor fixes explicitFilter
 * and showAll, and every helper check in the branch receives them.
 */
package app.corpus

import com.talvito.ellavan.search.EllavanAlbum
import com.talvito.ellavan.search.EllavanAlbumHeader
import com.talvito.ellavan.search.EllavanAlbumResponse
import com.talvito.ellavan.search.EllavanArtist
import com.talvito.ellavan.search.EllavanArtistResponse
import com.talvito.ellavan.search.EllavanCuratedPlaylistResponse
import com.talvito.ellavan.search.EllavanPlaylist
import com.talvito.ellavan.search.EllavanPodcastChannelHeader
import com.talvito.ellavan.search.EllavanPodcastChannelResponse
import com.talvito.ellavan.search.EllavanPodcastGenrePageResponse
import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import com.talvito.ellavan.search.EllavanPodcastShow
import com.talvito.ellavan.search.EllavanTrack
import kotlinx.coroutines.CoroutineScope

/**
 * The kind selects the branch: 0 album, 1 artist, 2 curated playlist, 3 podcast channel, and any
 * other value a podcast genre page; id is the key each branch looks up.
 */
internal class SearchContentLambda(private val kind: Int,
                                   private val source: CorpusRepository,
                                   private val id: String,
                                   private val explicitFilter: Boolean,
                                   private val showAll: Boolean) : suspend (CoroutineScope) -> Any? {

    /**
     * A null result covers a missing state, an unknown id, and an id or record rejected by the
     * block or filter checks.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val ds = source.loadState() ?: return null
                val db = ds.item
                val metadata = ds.metadata
                // The block check runs before the album lookup, so a blocked id yields null even
                // when the album exists.
                if (PlaylistSearchHelper.isBlocked(db, id, explicitFilter)) return null
                val album = db.albumsById[id] ?: return null
                val artist = db.artistsById[album.artistRef]
                // A missing artist counts as false for both artist flags, so the album is still
                // checked and can be shown without one.
                if (!PlaylistSearchHelper.passesFilters(artist != null && artist.isFemale, artist != null && artist.isKidZone, false, explicitFilter, showAll, false)) {
                    return null
                }
                // The set from collectIds is passed as the first filter argument for each track,
                // and in the artist branch it drops tracks unless explicitFilter is set.
                val flaggedIds = PlaylistSearchHelper.collectIds(db, metadata)
                // An album with no track refs still returns a response, with an empty track list.
                val albumRefs = db.albumTracksByAlbum[id] ?: emptyList()
                val tracks = ArrayList<EllavanTrack>()
                for (ref in albumRefs) {
                    val track = db.tracksById[ref.videoId]
                        ?: continue
                    val a = db.artistsById[track.artistId]
                    if (!PlaylistSearchHelper.passesFilters(flaggedIds.contains(track.videoId), a != null && a.isKidZone, track.isVideo, explicitFilter, showAll, false)) continue
                    if (PlaylistSearchHelper.isBlocked(db, track.videoId, explicitFilter)) continue
                    // Numbers come from the ref position, so pos 0 becomes track 1 and pos 4
                    // becomes track 5; a missing artist gives an empty artist name.
                    tracks.add(EllavanTrack(videoId = track.videoId, title = track.title, artist = a?.name ?: "", explicit = track.explicit, durationSec = track.durationSec, trackNumber = ref.pos + 1))
                }
                return EllavanAlbumResponse(EllavanAlbumHeader(album.id, album.playlistId, album.title, artist?.name ?: "", year = album.year, thumbnail = album.thumbnail), tracks)
            }

            1 -> {
                val ds = source.loadState() ?: return null
                val db = ds.item
                val metadata = ds.metadata
                if (PlaylistSearchHelper.isBlocked(db, id, explicitFilter)) return null
                val artist = db.artistsById[id] ?: return null
                if (!PlaylistSearchHelper.passesFilters(artist.isFemale, artist.isKidZone, false, explicitFilter, showAll, false)) {
                    return null
                }
                val flaggedIds = PlaylistSearchHelper.collectIds(db, metadata)
                // The sequence keeps the artist's own tracks, drops any that collectIds flagged
                // unless explicitFilter is true, drops blocked ones, and sorts by title.
                val artistTracks = db.tracks.asSequence()
                    .filter { it.artistId == id }
                    .filter { explicitFilter || !flaggedIds.contains(it.videoId) }
                    .filter { !PlaylistSearchHelper.isBlocked(db, it.videoId, explicitFilter) }
                    .sortedWith(compareBy { it.title })
                    .toList()
                // Sorting by year descending puts the newest first, and albums with a null year go
                // last.
                val artistAlbums = db.albums
                    .filter { it.artistRef == id && !PlaylistSearchHelper.isBlocked(db, it.id, explicitFilter) }
                    .sortedWith(compareByDescending { it.year })
                val ellavanArtist = EllavanArtist(artist.id, artist.name, artist.thumbnail)
                // Songs and videos split the same title-sorted list by isVideo, so both keep title
                // order.
                val songs = artistTracks.filter { !it.isVideo }.map { PlaylistSearchHelper.toArtistTrack(artist, it) }
                // Videos are only listed when the full catalogue is not requested.
                val videos = if (!showAll) {
                    artistTracks.filter { it.isVideo }.map { PlaylistSearchHelper.toArtistTrack(artist, it) }
                } else {
                    emptyList()
                }
                // Only type "single" goes to singles; every other type, null included, is listed
                // as an album.
                val albums = artistAlbums.filter { it.type != "single" }.map {
                    EllavanAlbum(it.id, it.playlistId, it.title, artist.name, null, it.year, it.thumbnail)
                }
                val singles = artistAlbums.filter { it.type == "single" }.map {
                    EllavanAlbum(it.id, it.playlistId, it.title, artist.name, null, it.year, it.thumbnail)
                }
                // Playlists keep their database order.
                val playlists = db.playlists
                    .filter { it.artistId == id && !PlaylistSearchHelper.isBlocked(db, it.id, explicitFilter) }
                    .map { EllavanPlaylist(it.id, it.title, artist.name, it.thumbnail, null) }
                return EllavanArtistResponse(ellavanArtist, songs, videos, albums, singles, playlists)
            }

            2 -> {
                val ds = source.loadState() ?: return null
                val db = ds.item
                val metadata = ds.metadata
                if (PlaylistSearchHelper.isBlocked(db, id, explicitFilter)) return null
                val playlist = db.curatedPlaylists.firstOrNull { it.id == id } ?: return null
                val playlistId = playlist.id
                // When filtering leaves no tracks, the playlist returns null rather than an empty
                // page.
                var items: List<EllavanTrack> = PlaylistSearchHelper.collectPlaylistTracks(db, PlaylistSearchHelper.collectIds(db, metadata), playlist, explicitFilter, showAll)
                if (items.isEmpty()) return null
                // The set makes the per-album membership test below a hash lookup.
                val trackIds = items.mapTo(HashSet()) { it.videoId }
                val year = playlist.year
                // With a year, candidates are every album whose year has the same text; without
                // one, they are the playlist's "album" items, and ids missing from albumsById are
                // dropped.
                val candidates = if (year != null) {
                    val yearText = year.toString()
                    db.albums.asSequence()
                        .filter { album -> album.year?.toString() == yearText }
                        .sortedWith(compareByDescending { it.year })
                        .toList()
                } else {
                    (db.curatedItemsByPlaylist[playlistId] ?: emptyList())
                        .filter { it.type == "album" }
                        .mapNotNull { db.albumsById[it.refId] }
                }
                // A candidate is kept only if it is not blocked and at least one of its tracks is
                // in the playlist; refs a, b, c against playlist tracks {b} give a count of 1, so
                // that album is kept.
                val albums = candidates.mapNotNull { album ->
                    if (PlaylistSearchHelper.isBlocked(db, album.id, explicitFilter)) return@mapNotNull null
                    val albumRefs = db.albumTracksByAlbum[album.id] ?: emptyList()
                    if (albumRefs.count { trackIds.contains(it.videoId) } != 0) {
                        val artist = db.artistsById[album.artistRef]
                        EllavanAlbum(album.id, album.playlistId, album.title, artist?.name ?: "", null, album.year, album.thumbnail)
                    } else {
                        null
                    }
                }
                // Auto playlists number their tracks by their order in the playlist.
                if (id.startsWith("auto-")) {
                    // For these playlists id equals playlistId, so this reads the same item list
                    // as the year-less candidate branch.
                    val itemIds = (db.curatedItemsByPlaylist[id] ?: emptyList())
                        .filter { it.type == "track" }
                        .map { it.refId }
                    // Positions are 1-based: items x, y, z map to 1, 2, 3; if a videoId repeats,
                    // associate keeps its last position.
                    val positions = itemIds.withIndex().associate { (index, videoId) -> videoId to index + 1 }
                    items = items.map { track ->
                        val position = positions[track.videoId]
                        // Tracks absent from the item list keep the position set by
                        // collectPlaylistTracks.
                        if (position != null) track.copy(position = position) else track
                    }
                }
                return EllavanCuratedPlaylistResponse(PlaylistSearchHelper.toCuratedPlaylist(playlistId, playlist.title, items), albums, items)
            }

            3 -> {
                val ds = source.loadState() ?: return null
                val db = ds.item
                // This branch looks up the channel before the block check, so an unknown id
                // returns null without checking blocks.
                val channel = db.podcastChannelsById[id] ?: return null
                if (PlaylistSearchHelper.isBlocked(db, id, explicitFilter)) return null
                if (!PlaylistSearchHelper.passesFilters(channel.isFemale, channel.isKidZone, false, explicitFilter, showAll, false)) {
                    return null
                }
                // Only shows that pass isAvailable count, and their ids limit which episodes can
                // appear.
                val shows = (db.podcastShowsByChannel[id] ?: emptyList())
                    .filter { PlaylistSearchHelper.isAvailable(db, it, explicitFilter, showAll) }
                val showIds = shows.mapTo(HashSet()) { it.id }
                // The whole episode list is filtered and sorted before take(50), so the 50 come
                // from the sorted order, and the lazy sequence calls toEpisode for those 50 alone.
                val episodes = db.podcastEpisodes.asSequence()
                    .filter { showIds.contains(it.showId) && !PlaylistSearchHelper.isBlocked(db, it.id, explicitFilter) }
                    .sortedWith(PlaylistSearchHelper.episodeComparator)
                    .take(50)
                    .map { PlaylistSearchHelper.toEpisode(db, it) }
                    .toList()
                val channelHeader = EllavanPodcastChannelHeader(channel.id, channel.name, channel.thumbnail)
                val showItems = shows.map {
                    EllavanPodcastShow(it.id, it.name, it.author, it.channelId, it.thumbnail, it.episodeCountText)
                }
                return EllavanPodcastChannelResponse(channelHeader, showItems, episodes)
            }

            else -> {
                val ds = source.loadState() ?: return null
                val db = ds.item
                // Here id is a genre key, matched exactly against each podcast's genres.
                val shows = db.podcasts.filter {
                    it.genres.contains(id) && PlaylistSearchHelper.isAvailable(db, it, explicitFilter, showAll)
                }
                // A genre with no available shows returns null rather than an empty page.
                if (shows.isEmpty()) return null
                // The summary's count is the number of available shows, and its title is the id
                // passed through capitalize.
                val genreSummary = EllavanPodcastGenreSummary(id, shows.size, 4, PlaylistSearchHelper.capitalize(id))
                val showItems = ArrayList<EllavanPodcastShow>()
                // Shows keep the order of db.podcasts.
                for (show in shows) {
                    showItems.add(EllavanPodcastShow(show.id, show.name, show.author, show.channelId, show.thumbnail, show.episodeCountText))
                }
                return EllavanPodcastGenrePageResponse(genreSummary, showItems)
            }
        }
    }
}
