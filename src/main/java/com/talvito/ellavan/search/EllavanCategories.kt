/*
 * Models grouped search results as nine lists: artists, songs, albums, singles, videos, playlists,
 * community playlists, podcast shows and episodes. EllavanCategoriesSerializer builds it through
 * the secondary constructor, which replaces any null list with an empty one. That constructor
 * casts each List<*> without checking its elements. A communityPlaylists getter returns the
 * community list under a second name. The companion array holds one child serializer per list, in
 * the constructor's order.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every property defaults to an empty list, so a category with no matches still yields an empty
 * list rather than null.
 */
@Serializable(with = app.genre.EllavanCategoriesSerializer::class)
data class EllavanCategories(val artists: List<EllavanArtist> = emptyList(),
    val songs: List<EllavanTrack> = emptyList(), val albums: List<EllavanAlbum> = emptyList(),
    val singles: List<EllavanAlbum> = emptyList(), val videos: List<EllavanTrack> = emptyList(),
    val playlists: List<EllavanPlaylist> = emptyList(), val community: List<EllavanPlaylist> = emptyList(),
    val podcasts: List<EllavanPodcastShow> = emptyList(), val episodes: List<EllavanPodcastEpisode> = emptyList()) {
    /** The constructor [app.genre.EllavanCategoriesSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, artists: List<*>?, songs: List<*>?, albums: List<*>?, singles: List<*>?, videos: List<*>?,
        playlists: List<*>?, community: List<*>?, podcasts: List<*>?, episodes: List<*>?,
    ) : this(
        (artists ?: emptyList<Any>()) as List<EllavanArtist>, (songs ?: emptyList<Any>()) as List<EllavanTrack>,
        (albums ?: emptyList<Any>()) as List<EllavanAlbum>, (singles ?: emptyList<Any>()) as List<EllavanAlbum>,
        (videos ?: emptyList<Any>()) as List<EllavanTrack>, (playlists ?: emptyList<Any>()) as List<EllavanPlaylist>,
        (community ?: emptyList<Any>()) as List<EllavanPlaylist>, (podcasts ?: emptyList<Any>()) as List<EllavanPodcastShow>,
        (episodes ?: emptyList<Any>()) as List<EllavanPodcastEpisode>,
    )

    /** The name `MusicRepository` reads for the `community` element. */
    val communityPlaylists: List<EllavanPlaylist> get() = community

    /**
     * Index order follows the constructor: 0 artists, 1 songs, 2 albums, 3 singles, 4 videos, 5
     * playlists, 6 community, 7 podcasts, 8 episodes. Songs and videos share the track list
     * serializer, albums and singles the album one, and playlists and community the playlist one.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { ListSerializer(app.genre.ArtistSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanAlbumSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanPlaylistSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanPlaylistSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanPodcastShowSerializer) },
            serializerSlot { ListSerializer(app.genre.EllavanPodcastEpisodeSerializer) },
        )
    }
}
