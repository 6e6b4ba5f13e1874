package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/**
 * Where a tap on a renderer leads: one of the endpoint kinds is set. The kept serializers name it
 * through app.innertube.serializers.NavigationEndpointSerializer; its own serializer is the plugin's.
 */
@Serializable
class NavigationEndpoint(
    val watchEndpoint: WatchEndpoint? = null,
    val watchPlaylistEndpoint: WatchEndpoint? = null,
    val browseEndpoint: BrowseEndpoint? = null,
    val searchEndpoint: SearchEndpoint? = null,
    val queueAddEndpoint: QueueAddEndpoint? = null,
    val shareEntityEndpoint: ShareEntityEndpoint? = null,
) {
    /** The endpoint that plays or browses, whichever is set. */
    val endpoint: Any?
        get() = watchEndpoint ?: watchPlaylistEndpoint ?: browseEndpoint ?: searchEndpoint ?: queueAddEndpoint
            ?: shareEntityEndpoint

    @Serializable
    class ShareEntityEndpoint(val serializedShareEntity: String? = null)
}
