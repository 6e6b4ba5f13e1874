/*
 * Builds one lookup structure over a SubsetCorpus, chosen by an integer selector, as a no-argument
 * function that can be handed to a lazy holder. Selectors 0 to 11 key a list by id or group it and
 * sort each group with a ValueTransform; any other selector builds a video-to-album map from the
 * albumsById index.
 */
package app.corpus

import app.sorting.ValueTransform

class IndexBuilder(private val corpus: SubsetCorpus, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            // With associateBy, when two elements share an id the later one in list order wins.
            0 -> return corpus.artists.associateBy { it.id }
            1 -> return corpus.ellavanItems.groupBy { it.playlistId }.mapValues { it.value.sortedWith(ValueTransform(7)) }
            2 -> return corpus.homeRank.groupBy { it.row }.mapValues { it.value.sortedWith(ValueTransform(6)) }
            3 -> return corpus.podcastChannels.associateBy { it.id }
            4 -> return corpus.podcasts.associateBy { it.id }
            // Rows with a null channelId are dropped first, so the non-null assertion cannot
            // throw.
            5 -> return corpus.podcasts.filter { it.channelId != null }.groupBy { it.channelId!! }
            6 -> return corpus.podcastEpisodes.groupBy { it.showId }
            7 -> return corpus.tracks.associateBy { it.videoId }
            8 -> return corpus.albums.associateBy { it.id }
            9 -> return corpus.community.associateBy { it.id }
            10 -> return corpus.albumTracks.groupBy { it.albumId }.mapValues { it.value.sortedWith(ValueTransform(4)) }
            11 -> return corpus.communityTracks.groupBy { it.playlistId }.mapValues { it.value.sortedWith(ValueTransform(5)) }
            else -> {
                // For each video, keep the album with the smallest id
                val map = HashMap<String, Album>()
                val iterator = corpus.albumTracks.iterator()
                while (iterator.hasNext()) {
                    val ref = iterator.next()
                    // Reading albumsById here builds that index if it is not built yet; a
                    // reference whose album is not in it is skipped.
                    val album = (corpus.albumsById.value as Map<*, *>).get(ref.albumId) as Album? ?: continue
                    val existing = map.get(ref.videoId)
                    // Example: refs for video v1 naming albums a2 then a1 first store a2, then
                    // replace it with a1; an equal id keeps the earlier album.
                    if (existing == null || album.id.compareTo(existing.id) < 0) {
                        map.put(ref.videoId, album)
                    }
                }
                return map
            }
        }
    }
}
