package com.talvito.ellavan.search

import app.genre.EllavanPodcastDetailSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A podcast show's page head: its numeric id as a string, name, author (channel) and categories. */
@Serializable(with = EllavanPodcastDetailSerializer::class)
data class EllavanPodcastDetail(
    val id: String = "",
    val name: String = "",
    val author: String? = null,
    val channelId: String? = null,
    val thumbnail: String? = null,
    val description: String? = null,
    val categories: List<String> = emptyList(),
) {
    /** The constructor [EllavanPodcastDetailSerializer] calls: the mask of the elements read, then the values. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, id: String?, name: String?, author: String?, channelId: String?, thumbnail: String?,
        description: String?, categories: List<*>?,
    ) : this(id ?: "", name ?: "", author, channelId, thumbnail, description, (categories ?: emptyList<String>()) as List<String>)

    /** The names `MusicRepository` reads. */
    val title: String get() = name
    val authorId: String? get() = channelId

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            serializerSlot { String.serializer() }, serializerSlot { String.serializer() }, serializerSlot { String.serializer() },
            serializerSlot { String.serializer() }, serializerSlot { String.serializer() }, serializerSlot { String.serializer() },
            serializerSlot { ListSerializer(String.serializer()) },
        )
    }
}
