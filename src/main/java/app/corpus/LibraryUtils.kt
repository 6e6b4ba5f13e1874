package app.corpus

import java.util.concurrent.TimeUnit

/**
 * 14 days is 1,209,600,000 ms.
 */
val RETENTION_MILLIS: Long = TimeUnit.DAYS.toMillis(14)

object LibraryUtils {
    const val VERSION = 0

    // Order-independent fingerprint of the filter inputs.
    fun fingerprint(
        femaleById: LinkedHashMap<String, Boolean>,
        livePodcastChannels: Set<String>
    ): Long {
        // Sums are order-independent, so reordering inputs gives the same value. Overflow wraps
        // silently, and different inputs can collide.
        var f = femaleById.size.toLong() + livePodcastChannels.size.toLong() * 17L
        for ((id, female) in femaleById) f += id.hashCode().toLong() * (if (female) 31L else 7L)
        for (id in livePodcastChannels) f += id.hashCode().toLong() * 13L
        return f
    }

    // Drop podcasts whose channel isn't in liveChannels (keeps every track untouched).
    fun keepOnly(corpus: SubsetCorpus, liveChannels: Set<String>): SubsetCorpus {
        // An empty set means no filter, not "drop every podcast".
        if (liveChannels.isEmpty()) return corpus
        val channels = corpus.podcastChannels.filter { it.id in liveChannels }
        // Podcasts with no channel are always kept.
        val podcasts = corpus.podcasts.filter { it.channelId == null || it.channelId in liveChannels }
        // When nothing was dropped, the same instance comes back, so callers can compare by
        // identity.
        if (channels.size == corpus.podcastChannels.size && podcasts.size == corpus.podcasts.size) return corpus
        val keptShowIds = podcasts.mapTo(HashSet()) { it.id }
        // Episodes follow their shows, so no episode points at a dropped podcast.
        val episodes = corpus.podcastEpisodes.filter { it.showId in keptShowIds }
        return corpus.copy(podcastChannels = channels, podcasts = podcasts, podcastEpisodes = episodes)
    }

    // Apply femaleById to the artists and remove tracks/albums (and what refers to them) whose artist is no longer imported.
    fun pruneRemoved(
        corpus: SubsetCorpus,
        femaleById: LinkedHashMap<String, Boolean>
    ): SubsetCorpus {
        // An empty map means no data, so the corpus is returned unchanged instead of removing
        // every artist.
        if (femaleById.isEmpty()) return corpus

        val sourceArtists = corpus.artists
        val artists = sourceArtists
        val tracks = corpus.tracks
        val albums = corpus.albums

        // An artist missing from the map also counts as a change, because it will be removed.
        val artistsChanged = artists.any { a -> femaleById[a.id]?.let { it != a.isFemale } ?: true }
        if (!artistsChanged) return corpus

        val keptArtists = ArrayList<ArtistRef>(artists.size)
        for (a in artists) {
            // Artists not in femaleById are dropped; the others get the map's flag.
            val female = femaleById[a.id] ?: continue
            keptArtists += if (female == a.isFemale) a
                           else ArtistRef(a.id, a.name, a.thumbnail, female, a.isChasid, a.isKidZone)
        }
        val keptArtistIds = keptArtists.mapTo(HashSet()) { it.id }
        val keptTracks = tracks.filter { it.artistId in keptArtistIds }
        val keptTrackIds = keptTracks.mapTo(HashSet()) { it.videoId }
        // Removed IDs are worked out as all IDs minus kept IDs, so other lists can be filtered by
        // exclusion.
        val removedVideoIds = tracks.mapTo(HashSet()) { it.videoId }.apply { removeAll(keptTrackIds) }
        val keptAlbums = albums.filter { it.artistId in keptArtistIds }
        val keptAlbumIds = keptAlbums.mapTo(HashSet()) { it.id }
        val removedAlbumIds = albums.mapTo(HashSet()) { it.id }.apply { removeAll(keptAlbumIds) }
        val keptAlbumTracks = corpus.albumTracks.filter { it.albumId !in removedAlbumIds && it.videoId !in removedVideoIds }
        val keptArtistPlaylists = corpus.artistPlaylists.filter { it.artistId in keptArtistIds }
        // This checks femaleById membership, not the kept artists, although the two hold the same
        // IDs.
        val keptCommunity = corpus.communityTracks.filter { it.videoId !in removedVideoIds && (it.artistId == null || it.artistId in femaleById) }
        val keptHomeRank = corpus.homeRank.filter { r ->
            val inKind = when (r.kind) {
                "community" -> true
                "artist" -> r.refId in keptArtistIds
                "album" -> r.refId !in removedAlbumIds
                "video" -> r.refId !in removedVideoIds
                else -> true
            }
            // Kinds that are not known pass the kind check and are filtered only by artistId.
            inKind && (r.artistId == null || r.artistId in femaleById)
        }
        val keptEllavan = corpus.ellavanItems.filter { z ->
            when (z.kind) {
                "track" -> z.refId !in removedVideoIds
                "album" -> z.refId !in removedAlbumIds
                else -> true
            }
        }

        return corpus.copy(
            artists = keptArtists,
            tracks = keptTracks,
            albums = keptAlbums,
            albumTracks = keptAlbumTracks,
            artistPlaylists = keptArtistPlaylists,
            communityTracks = keptCommunity,
            homeRank = keptHomeRank,
            ellavanItems = keptEllavan
        )
    }
}
