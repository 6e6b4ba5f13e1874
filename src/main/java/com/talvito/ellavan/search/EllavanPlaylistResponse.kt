package com.talvito.ellavan.search

import app.genre.EllavanPlaylistResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A playlist page: its header, the tracks the filters keep, the playlist's whole size and how many
 * tracks were kept.
 */
@Serializable(with = EllavanPlaylistResponseSerializer::class)
class EllavanPlaylistResponse(
    val playlist: EllavanPlaylistHeader = EllavanPlaylistHeader(),
    val tracks: List<EllavanTrack> = emptyList(),
    val total: Int = 0,
    val whitelisted: Int = 0,
) {
    /** The name `MusicRepository` reads. */
    val header: EllavanPlaylistHeader get() = playlist

    companion object {
        /** Element serializers by element index (the tracks at 1). */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { app.genre.EllavanPlaylistHeaderSerializer },
            serializerSlot { ListSerializer(app.genre.EllavanTrackSerializer) },
            serializerSlot { Int.serializer() },
            serializerSlot { Int.serializer() },
        )
    }
}
