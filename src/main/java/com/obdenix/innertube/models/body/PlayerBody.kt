package com.obdenix.innertube.models.body

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.body.PlayerBodySerializer::class)
class PlayerBody(
    val context: com.obdenix.innertube.models.Context,
    val videoId: String,
    val playlistId: String? = null,
    val playbackContext: com.obdenix.innertube.models.body.PlayerBody.PlaybackContext? = null,
    val serviceIntegrityDimensions: com.obdenix.innertube.models.body.PlayerBody.ServiceIntegrityDimensions? = null,
    val contentCheckOk: Boolean = true,
    val racyCheckOk: Boolean = true,
) {
    /** The constructor [PlayerBodySerializer] calls: the mask of the elements read, then the values. */
    constructor(bitMask0: Int, context: com.obdenix.innertube.models.Context?, videoId: String?, playlistId: String?, playbackContext: com.obdenix.innertube.models.body.PlayerBody.PlaybackContext?, serviceIntegrityDimensions: com.obdenix.innertube.models.body.PlayerBody.ServiceIntegrityDimensions?, contentCheckOk: Boolean, racyCheckOk: Boolean) : this(requireNotNull(context) { "context" }, requireNotNull(videoId) { "videoId" }, playlistId, playbackContext, serviceIntegrityDimensions, contentCheckOk, racyCheckOk)

    @Serializable(with = com.obdenix.innertube.models.body.PlaybackContextSerializer::class)
    class PlaybackContext(
        val contentPlaybackContext: com.obdenix.innertube.models.body.PlayerBody.PlaybackContext.ContentPlaybackContext,
    ) {
        /** The constructor [PlaybackContextSerializer] calls: the mask of the elements read, then the values. */
        constructor(bitMask0: Int, contentPlaybackContext: com.obdenix.innertube.models.body.PlayerBody.PlaybackContext.ContentPlaybackContext?) : this(requireNotNull(contentPlaybackContext) { "contentPlaybackContext" })

        @Serializable(with = com.obdenix.innertube.models.body.ContentPlaybackContextSerializer::class)
        class ContentPlaybackContext(
            val signatureTimestamp: Int,
        ) {
            /** The constructor [ContentPlaybackContextSerializer] calls: the mask of the elements read, then the values. */
            constructor(bitMask0: Int, signatureTimestamp: Int?) : this(requireNotNull(signatureTimestamp) { "signatureTimestamp" })
        }
    }

    @Serializable(with = com.obdenix.innertube.models.body.ServiceIntegrityDimensionsSerializer::class)
    class ServiceIntegrityDimensions(
        val poToken: String,
    ) {
        /** The constructor [ServiceIntegrityDimensionsSerializer] calls: the mask of the elements read, then the values. */
        constructor(bitMask0: Int, poToken: String?) : this(requireNotNull(poToken) { "poToken" })
    }
}
