package com.talvito.ellavan.search

import app.genre.ArtistSerializer
import app.genre.EllavanTrackSerializer
import app.genre.EllavanVideoHomeRowsResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The video home: trending videos, the newest videos, and the artists with the most watched videos. */
@Serializable(with = EllavanVideoHomeRowsResponseSerializer::class)
data class EllavanVideoHomeRowsResponse(
    val trendingVideos: List<EllavanVideoTrack> = emptyList(),
    val newVideos: List<EllavanVideoTrack> = emptyList(),
    val topVideoArtists: List<EllavanVideoArtist> = emptyList(),
) {
    /** The constructor [EllavanVideoHomeRowsResponseSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, trendingVideos: List<*>?, newVideos: List<*>?, topVideoArtists: List<*>?) : this(
        (trendingVideos ?: emptyList<EllavanVideoTrack>()) as List<EllavanVideoTrack>,
        (newVideos ?: emptyList<EllavanVideoTrack>()) as List<EllavanVideoTrack>,
        (topVideoArtists ?: emptyList<EllavanVideoArtist>()) as List<EllavanVideoArtist>,
    )

    /** The names `MusicRepository` reads. */
    val trending: List<EllavanVideoTrack> get() = trendingVideos
    val newly: List<EllavanVideoTrack> get() = newVideos
    val artists: List<EllavanVideoArtist> get() = topVideoArtists

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { ListSerializer(EllavanTrackSerializer) },
            serializerSlot { ListSerializer(EllavanTrackSerializer) },
            serializerSlot { ListSerializer(ArtistSerializer) },
        )
    }
}
