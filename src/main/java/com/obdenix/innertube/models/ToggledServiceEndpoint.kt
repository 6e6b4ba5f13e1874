package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/** The endpoint a toggle menu item calls once toggled (e.g. unsubscribe, remove from library). */
@Serializable
class ToggledServiceEndpoint(
    val feedbackEndpoint: FeedbackEndpoint? = null,
    val likeEndpoint: LikeEndpoint? = null,
) {
    @Serializable
    class FeedbackEndpoint(val feedbackToken: String)

    @Serializable
    class LikeEndpoint(val status: String, val target: WatchEndpoint? = null)
}
