package app.podcast

/** A podcast show as a page or search result gives it, with the provider that publishes it (app.input.LambdaDispatcher kind 3 saves it). */
data class PodcastInfo(
    val id: String,
    val title: String,
    val provider: PodcastProvider? = null,
    val thumbnailUrl: String? = null,
    val author: String? = null,
    val browseId: String? = null,
)

data class PodcastProvider(val id: String, val name: String?)
