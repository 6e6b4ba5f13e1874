package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.BrowseEndpointSerializer::class)
class BrowseEndpoint(
    val browseId: String,
    val params: String? = null,
    val browseEndpointContextSupportedConfigs: com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs? = null,
) {
    /** The constructor [BrowseEndpointSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, browseId: String?, params: String?, browseEndpointContextSupportedConfigs: com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs?) : this(requireNotNull(browseId) { "browseId" }, params, browseEndpointContextSupportedConfigs)

    @Serializable(with = com.obdenix.innertube.models.BrowseEndpointContextSupportedConfigsSerializer::class)
    class BrowseEndpointContextSupportedConfigs(
        val config: com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig,
    ) {
        /** The element's JSON name; the kept serializer names the value [config]. */
        val browseEndpointContextMusicConfig get() = config
        /** The constructor [BrowseEndpointContextSupportedConfigsSerializer] calls: the mask of the elements read, then the values. */
        constructor(value: Int, config: com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig?) : this(requireNotNull(config) { "browseEndpointContextMusicConfig" })

        @Serializable(with = com.obdenix.innertube.models.BrowseEndpointContextMusicConfigSerializer::class)
        class BrowseEndpointContextMusicConfig(
            val pageType: String,
        ) {
            /** The constructor [BrowseEndpointContextMusicConfigSerializer] calls: the mask of the elements read, then the values. */
            constructor(seen: Int, pageType: String?) : this(requireNotNull(pageType) { "pageType" })
        }
    }
}
