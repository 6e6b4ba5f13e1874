/*
 * Turns the locally loaded subset snapshot into one of three feed responses, chosen by an integer
 * kind fixed at construction. Each builder loads the snapshot from SubsetRepository and returns
 * null when there is none. Otherwise it passes corpus entries through PlaylistSearchHelper checks
 * for blocked ids and for the explicit and video filters, using the two flags set at construction.
 * No state is kept between calls, so each run reloads the snapshot.
 */
package app.corpus

import com.talvito.ellavan.search.EllavanAlbum
import com.talvito.ellavan.search.EllavanArtist
import com.talvito.ellavan.search.EllavanCuratedPlaylistsResponse
import com.talvito.ellavan.search.EllavanHomeRowsResponse
import com.talvito.ellavan.search.EllavanPlaylist
import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import com.talvito.ellavan.search.EllavanPodcastGenresResponse
import com.talvito.ellavan.search.EllavanTrack

/**
 * Builds one local feed response from the subset snapshot, chosen by [kind]:
 * curated playlists, home rows or podcast genres.
 */
internal class HomeFeedCoroutine(
    private val kind: Int,
    private val repository: SubsetRepository,
    private val filterExplicit: Boolean,
    private val hideVideos: Boolean,
) {
    /**
     * Kind 0 gives curated playlists and 1 gives home rows; any other value, including a negative
     * one, gives podcast genres, so callers must cast the Any? result to the response type that
     * matches.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> curatedPlaylists()
        1 -> homeRows()
        else -> podcastGenres()
    }

    /** Curated playlists that end up with at least one playable track. */
    private suspend fun curatedPlaylists(): EllavanCuratedPlaylistsResponse? {
        val p = repository.loadSnapshot() ?: return null
        // The result of collectIds is computed once here and shared by every buildTracks call
        // below.
        val collided = PlaylistSearchHelper.collectIds(p.corpus, p.filters)
        val playlists = buildList {
            // The sort runs before the block check, so the output is ordered by title; sortedBy is
            // stable, so equal titles keep their corpus order.
            for (playlist in p.corpus.curatedPlaylists.sortedBy { it.title }) {
                if (PlaylistSearchHelper.isBlocked(p.corpus, playlist.id, filterExplicit)) continue
                add(playlist)
            }
        }
        val playable = buildList {
            for (playlist in playlists) {
                val tracks = PlaylistSearchHelper.buildTracks(
                    p.corpus, collided, playlist, filterExplicit, hideVideos,
                )
                // A playlist is dropped when every track fails the filters, and also when
                // toCuratedPlaylist returns null, through the continue on the next line.
                if (tracks.isEmpty()) continue
                add(PlaylistSearchHelper.toCuratedPlaylist(playlist.id, playlist.title, tracks) ?: continue)
            }
        }
        return EllavanCuratedPlaylistsResponse(playlists = playable)
    }

    /** Popular albums, videos, artists and playlists for the home screen. */
    private suspend fun homeRows(): EllavanHomeRowsResponse? {
        val snap = repository.loadSnapshot() ?: return null
        val corpus = snap.corpus
        val w = snap.filters
        val collided = PlaylistSearchHelper.collectIds(corpus, w)

        val topAlbums = buildList {
            for (item in PlaylistSearchHelper.getSectionItems(corpus, "top-albums")) {
                // Section items whose targetId matches no album are skipped silently.
                add(corpus.albumsById.value[item.targetId] ?: continue)
            }
        }
        val albums = buildList {
            for (album in topAlbums) {
                val artist = corpus.artistsById()[album.artistId]
                // The album takes both flags from its artist, so an album with an unknown artist
                // counts as neither explicit nor restricted; restricted goes into the isVideo slot
                // of passesFilters.
                val albumExplicit = artist?.explicit == true
                val albumIsVideo = artist?.restricted == true
                if (!PlaylistSearchHelper.passesFilters(
                        albumExplicit, albumIsVideo, false, filterExplicit, hideVideos, false,
                    )
                ) continue
                // Either the album id or its artist id being blocked removes the album.
                if (PlaylistSearchHelper.isBlocked(corpus, album.id, filterExplicit) ||
                    PlaylistSearchHelper.isBlocked(corpus, album.artistId, filterExplicit)
                ) continue
                add(
                    EllavanAlbum(
                        album.id, album.title, album.thumbnail, artist?.name ?: "",
                        album.artistId, album.year, album.releaseDate,
                    ),
                )
            }
        }

        // With hideVideos set, the top-videos section is never read.
        val videos = if (hideVideos) {
            emptyList()
        } else {
            buildList {
                for (item in PlaylistSearchHelper.getSectionItems(corpus, "top-videos")) {
                    val track = corpus.tracksById()[item.targetId] ?: continue
                    if (!track.isVideo) continue
                    val artist = corpus.artistsById()[track.artistId]
                    // Unlike the album row, a video is also treated as explicit when its videoId
                    // is in the collided ids.
                    val videoExplicit = (artist?.explicit == true) || track.videoId in collided
                    val videoIsVideo = artist?.restricted == true
                    if (!PlaylistSearchHelper.passesFilters(
                            videoExplicit, videoIsVideo, false, filterExplicit, hideVideos, false,
                        )
                    ) continue
                    if (PlaylistSearchHelper.isBlocked(corpus, track.videoId, filterExplicit) ||
                        PlaylistSearchHelper.isBlocked(corpus, track.artistId, filterExplicit)
                    ) continue
                    // The explicit field in the output is the track's own flag, not the
                    // videoExplicit value used for filtering above.
                    add(
                        EllavanTrack(
                            videoId = track.videoId,
                            title = track.title,
                            artist = corpus.artistsById()[track.artistId]?.name ?: "",
                            artistId = track.artistId,
                            explicit = track.explicit,
                            durationSec = track.durationSec,
                        ),
                    )
                }
            }
        }

        val artists = buildList {
            for (item in PlaylistSearchHelper.getSectionItems(corpus, "top-artists")) {
                val artist = corpus.artistsById()[item.targetId] ?: continue
                if (!PlaylistSearchHelper.passesFilters(
                        artist.explicit, artist.restricted, false, filterExplicit, hideVideos, false,
                    )
                ) continue
                if (PlaylistSearchHelper.isBlocked(corpus, artist.id, filterExplicit)) continue
                add(EllavanArtist(artist.id, artist.name, artist.thumbnail))
            }
        }

        // When no featured section lists a track, every playlist is a candidate; otherwise only
        // playlists holding at least one featured track are kept.
        val featuredTrackIds = HashSet<String>()
        for (key in PlaylistSearchHelper.featuredSectionKeys) {
            for (entry in corpus.sections.value[key] ?: emptyList()) {
                if (entry.type == "track") featuredTrackIds.add(entry.refId)
            }
        }
        val hasFeaturedTracks = featuredTrackIds.isNotEmpty()
        // Candidates are ranked by stored trackCount, highest first, and capped at 80 before any
        // blocking or recount, so at most 80 are examined to fill the 32 output slots.
        val candidates = corpus.playlists.asSequence()
            .filter { playlist ->
                !hasFeaturedTracks ||
                    corpus.playlistItems()[playlist.id].orEmpty().any { it.videoId in featuredTrackIds }
            }
            .sortedByDescending { it.trackCount }
            .take(80)
            .toList()
        // Without explicit filtering and with videos allowed the stored track count is used as is.
        val countPlayable = !(filterExplicit && !hideVideos)

        val personalPlaylists = buildList {
            for (playlist in candidates) {
                if (size >= 32) break
                val id = playlist.id
                val author = playlist.author
                if (PlaylistSearchHelper.isBlocked(corpus, id, filterExplicit)) continue
                // The author check runs only when filterExplicit is false: a non-empty author,
                // normalized by NameNormalizer, is looked up in the filters' a_3.
                if (!filterExplicit) {
                    val authorBlocked = !author.isNullOrEmpty() &&
                        w.a_3.contains(NameNormalizer.normalize(author))
                    if (authorBlocked) continue
                }
                var trackCount = playlist.trackCount
                val firstItem = corpus.playlistItems()[id].orEmpty().firstOrNull()
                // This first-item thumbnail and the stored trackCount are what get used when no
                // recount happens.
                var thumbnail = PlaylistSearchHelper.thumbnailFor(firstItem?.videoId)
                // The recount runs unless filterExplicit is true and hideVideos is false; for
                // example, filterExplicit false with hideVideos false gives countPlayable true.
                if (countPlayable) {
                    val flaggedIds = PlaylistSearchHelper.collectIds(corpus, w)
                    var bestPosition = Int.MAX_VALUE
                    trackCount = 0
                    var coverVideoId: String? = null
                    // Count playable items; the cover is the playable item with the lowest position.
                    for (item in corpus.playlistItems()[id].orEmpty()) {
                        val track = corpus.tracksById()[item.videoId]
                        val trackArtist = track?.let { corpus.artistsById()[it.artistId] }
                        val itemArtist = item.artistId?.let { corpus.artistsById()[it] }
                        // An item with neither a known track nor an artistId counts as playable
                        // without any filter check.
                        val playable = if (track == null && item.artistId == null) {
                            true
                        } else {
                            // The artist of the matched track wins over the artist named on the
                            // item itself, and a flagged videoId makes the item explicit whatever
                            // its artist says.
                            val itemExplicit =
                                (trackArtist?.explicit ?: itemArtist?.explicit ?: false) ||
                                    item.videoId in flaggedIds
                            val itemRestricted =
                                trackArtist?.restricted ?: itemArtist?.restricted ?: false
                            PlaylistSearchHelper.passesFilters(
                                itemExplicit, itemRestricted, track?.isVideo ?: false,
                                filterExplicit, hideVideos, false,
                            )
                        }
                        if (playable) {
                            trackCount++
                            if (item.position < bestPosition) {
                                bestPosition = item.position
                                coverVideoId = item.videoId
                            }
                        }
                    }
                    thumbnail = PlaylistSearchHelper.thumbnailFor(coverVideoId)
                    // Playlists with no playable items are dropped, but only when the recount ran.
                    if (trackCount <= 0) continue
                }
                add(EllavanPlaylist(playlist.id, playlist.title, author ?: "", thumbnail, trackCount))
            }
        }

        return EllavanHomeRowsResponse(
            popularAlbums = albums,
            popularVideos = videos,
            popularArtists = artists,
            personalPlaylists = personalPlaylists,
        )
    }

    /**
     * Counts, for each genre slug, how many available podcasts carry it; a podcast tagged
     * ["a","b"] adds one to both, and podcasts with no genres are skipped.
     */
    private suspend fun podcastGenres(): EllavanPodcastGenresResponse? {
        val p = repository.loadSnapshot() ?: return null
        val corpus = p.corpus
        val counts = HashMap<String, Int>()
        for (row in corpus.podcasts) {
            if (row.genres.isEmpty()) continue
            if (!PlaylistSearchHelper.isAvailable(corpus, row, filterExplicit, hideVideos)) continue
            for (g in row.genres) counts[g] = (counts[g] ?: 0) + 1
        }
        // Genres are sorted by count, highest first; the order of equal counts comes from HashMap
        // iteration and is not defined.
        val genres = counts.entries.sortedByDescending { it.value }.map { (slug, itemCount) ->
            EllavanPodcastGenreSummary(
                slug = slug,
                itemCount = itemCount,
                artworkThumbnailID = 4,
                displayName = PlaylistSearchHelper.capitalize(slug),
            )
        }
        // The first argument is the number of genre summaries, which equals the number of distinct
        // slugs counted.
        return EllavanPodcastGenresResponse(genres.size, genres)
    }
}
