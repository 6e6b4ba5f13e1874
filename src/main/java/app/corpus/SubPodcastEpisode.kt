/*
 * Immutable episode record tying a video to its show.
 */
package app.corpus

data class SubPodcastEpisode(
    val videoId: String,
    val showId: String,
    val title: String,
    val thumbnail: String?,
    val durationSec: Int?,
    val publishedAt: String?,
)
