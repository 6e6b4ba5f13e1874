/*
 * Holds the filtered corpus lists and exposes lookup indexes over them that are built on first
 * use. Each index is a Lazy wrapping an IndexBuilder with a selector number, so no map is computed
 * until its value is read. The typed Map accessors cast those stored values.
 */
package app.corpus

import app.corpus.CorpusIndexes as StringResources

data class SubsetCorpus(
    val artists: List<ArtistRef>,
    val tracks: List<SubTrack>,
    val albums: List<Album>,
    val albumTracks: List<AlbumTrackRef>,
    val artistPlaylists: List<ArtistPlaylistRef>,
    val community: List<SubCommunity>,
    val communityTracks: List<SubCommunityTrack>,
    val homeRank: List<SubHomeRank>,
    val ellavanPlaylists: List<SubEllavanPlaylist>,
    val ellavanItems: List<SubEllavanItem>,
    val blocked: SubBlockedSets,
    val podcastChannels: List<SubPodcastChannel>,
    val podcasts: List<SubPodcastShow>,
    val podcastEpisodes: List<SubPodcastEpisode>,
) {
    /**
     * Typed as Any, so readers must cast to the map shape that the matching IndexBuilder selector
     * returns.
     */
    val artistsById: Lazy<Any>
    val tracksById: Lazy<Any>
    val albumsById: Lazy<Any>
    val albumTracksByAlbum: Lazy<Any>
    val communityTracksByCommunity: Lazy<Any>
    val ellavanItemsByKey: Lazy<Any>
    val homeRankByKey: Lazy<Any>
    val podcastChannelsById: Lazy<Any>
    val podcastsById: Lazy<Any>
    val podcastsByShow: Lazy<Any>
    val episodesByPodcast: Lazy<Any>

    /**
     * The first read builds the artist index, and later reads reuse the same map.
     */
    val artistsMap: Map<*, *> get() = artistsById.value as Map<*, *>
    val tracksMap: Map<*, *> get() = tracksById.value as Map<*, *>
    val communityTracksMap: Map<*, *> get() = communityTracksByCommunity.value as Map<*, *>

    init {
        // Selector numbers do not follow declaration order, so each one must match the builder
        // branch for the list this property names. For example, 7 keys tracks by videoId.
        artistsById = StringResources.lazy(IndexBuilder(this, 0))
        tracksById = StringResources.lazy(IndexBuilder(this, 7))
        albumsById = StringResources.lazy(IndexBuilder(this, 8))
        StringResources.lazy(IndexBuilder(this, 9))
        albumTracksByAlbum = StringResources.lazy(IndexBuilder(this, 10))
        communityTracksByCommunity = StringResources.lazy(IndexBuilder(this, 11))
        StringResources.lazy(IndexBuilder(this, 12))
        ellavanItemsByKey = StringResources.lazy(IndexBuilder(this, 1))
        homeRankByKey = StringResources.lazy(IndexBuilder(this, 2))
        podcastChannelsById = StringResources.lazy(IndexBuilder(this, 3))
        podcastsById = StringResources.lazy(IndexBuilder(this, 4))
        podcastsByShow = StringResources.lazy(IndexBuilder(this, 5))
        episodesByPodcast = StringResources.lazy(IndexBuilder(this, 6))
    }
}
