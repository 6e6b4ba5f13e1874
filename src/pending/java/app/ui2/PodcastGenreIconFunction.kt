package app.ui2

import app.common.podcastGenreIcon

/*  Function object that maps a podcast genre to its icon through [podcastGenreIcon]. */
class PodcastGenreIconFunction : Function1<String, Int> {
    /**
     * Delegates directly, so the mapping is whatever podcastGenreIcon returns for the slug.
     */
    override fun invoke(slug: String): Int {
        return podcastGenreIcon(slug)
    }
}
