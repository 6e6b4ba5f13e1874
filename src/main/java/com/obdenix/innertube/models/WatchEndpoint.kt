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

    /**
     * The Java form `new WatchEndpoint(videoId, playlistId, mask, null)`: only the first two values are
     * given, the default mask's bits 2..5 leave the rest at their defaults (bit 1 set: no playlist id).
     */
    constructor(videoId: String?, playlistId: String?, mask: Int, marker: Any?) :
        this(videoId, if (mask and 2 != 0) null else playlistId)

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
