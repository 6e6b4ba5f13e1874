package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/** The endpoint of a continuation item: the one class is the nested [com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint]. */
typealias ContinuationEndpoint = com.obdenix.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint

@Serializable(with = com.obdenix.innertube.models.ContinuationItemRendererSerializer::class)
class ContinuationItemRenderer(
    val continuationEndpoint: com.obdenix.innertube.models.ContinuationEndpoint? = null,
) {
    /** The constructor [ContinuationItemRendererSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, continuationEndpoint: ContinuationEndpoint?) : this(continuationEndpoint as com.obdenix.innertube.models.ContinuationEndpoint?)

    /** The type under which [ContinuationItemRendererSerializer] reads the endpoint; the endpoint class implements it. */
    interface ContinuationEndpoint
}
