package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.ContinuationItemRendererSerializer::class)
class ContinuationItemRenderer(
    val continuationEndpoint: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint? = null,
) {
    /** The constructor [ContinuationItemRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, continuationEndpoint: com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint?) : this(continuationEndpoint)
}
