package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.WatchEndpointSerializer::class)
class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
    val playlistSetVideoId: String? = null,
    val params: String? = null,
    val index: Int? = null,
    val watchEndpointMusicSupportedConfigs: com.obdenix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs? = null,
) {
    /** The constructor [WatchEndpointSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, videoId: String?, playlistId: String?, playlistSetVideoId: String?, params: String?, index: Int?, watchEndpointMusicSupportedConfigs: com.obdenix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs?) : this(videoId, playlistId, playlistSetVideoId, params, index, watchEndpointMusicSupportedConfigs)

    @Serializable(with = com.obdenix.innertube.models.WatchEndpointMusicSupportedConfigsSerializer::class)
    class WatchEndpointMusicSupportedConfigs(
        val watchEndpointMusicConfig: com.obdenix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig,
    ) {

        @Serializable
        class WatchEndpointMusicConfig(val musicVideoType: String? = null)
        /** The constructor [WatchEndpointMusicSupportedConfigsSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, watchEndpointMusicConfig: com.obdenix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig?) : this(requireNotNull(watchEndpointMusicConfig) { "watchEndpointMusicConfig" })
    }
}
