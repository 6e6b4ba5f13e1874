/*
 * Bundles the podcast home lists and subscribed channels into one value with structural equality.
 */
package app.prefs

data class PodcastHomeSeeAllData(
    val featured: List<Any?>,
    val topPodcasts: List<Any?>,
    val trendingEpisodes: List<Any?>,
    val subscribedChannels: List<Any?>,
)
