/*
 * Immutable podcast show record carrying a genre list and optional channel link.
 */
package app.corpus

data class SubPodcastShow(
    val id: String,
    val name: String,
    val author: String?,
    val channelId: String?,
    val thumbnail: String?,
    val episodeCountText: String?,
    val genres: List<String>,
)
