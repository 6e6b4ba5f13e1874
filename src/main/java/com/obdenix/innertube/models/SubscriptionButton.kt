package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.SubscriptionButtonSerializer::class)
class SubscriptionButton(
    val subscribeButtonRenderer: com.obdenix.innertube.models.SubscriptionButton.SubscribeButtonRenderer,
) {
    /** The constructor [SubscriptionButtonSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, subscribeButtonRenderer: com.obdenix.innertube.models.SubscriptionButton.SubscribeButtonRenderer?) : this(requireNotNull(subscribeButtonRenderer) { "subscribeButtonRenderer" })

    @Serializable(with = com.obdenix.innertube.models.SubscribeButtonRendererSerializer::class)
    class SubscribeButtonRenderer(
        val subscribed: Boolean,
        val channelId: String,
    ) {
        /** The constructor [SubscribeButtonRendererSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, channelId: String?, subscribed: Boolean) : this(subscribed, requireNotNull(channelId) { "channelId" })
    }
}
