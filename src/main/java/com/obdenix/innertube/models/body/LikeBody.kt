package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.body.LikeBodySerializer::class)
class LikeBody(
    val context: com.obdenix.innertube.models.Context,
    val target: com.obdenix.innertube.models.body.LikeBody.Target,
) {
    /** The constructor [LikeBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(bitMask0: Int, context: com.obdenix.innertube.models.Context?, target: com.obdenix.innertube.models.body.LikeBody.Target?) : this(requireNotNull(context) { "context" }, requireNotNull(target) { "target" })
    companion object {
        /** The lazily built serializers of the elements, by index, that [LikeBodySerializer] reads. */
        @JvmField
        val lazySerializers: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.Context>() }, com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<com.obdenix.innertube.models.body.LikeBody.Target>() })
    }

    @Serializable
    class Target(val videoId: String? = null, val playlistId: String? = null) {

        @Serializable(with = com.obdenix.innertube.models.body.PlaylistTargetSerializer::class)
        class PlaylistTarget(
            val playlistId: String,
        ) {
            /** The constructor [PlaylistTargetSerializer] calls: the mask of the elements read, then the values. */
            constructor(bitMask0: Int, playlistId: String?) : this(requireNotNull(playlistId) { "playlistId" })
        }

        @Serializable(with = com.obdenix.innertube.models.body.VideoTargetSerializer::class)
        class VideoTarget(
            val videoId: String,
        ) {
            /** The constructor [VideoTargetSerializer] calls: the mask of the elements read, then the values. */
            constructor(bitMask0: Int, videoId: String?) : this(requireNotNull(videoId) { "videoId" })
        }
    }
}
