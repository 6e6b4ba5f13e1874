package app.prefs

import com.talvito.ellavan.R

/**
 * The home's video sections (missing from the code, written from app.ui2.HomeContent's calls): each one's title and
 * the "see all" route its title opens.
 */
enum class SeeAllRoutes(val titleRes: Int, val route: String) {
    FEATURED_VIDEOS(R.string.featured_videos, "home_see_all/featured-videos"),
    TRENDING_VIDEOS(R.string.trending_videos, "home_see_all/trending-videos"),
    NEW_VIDEOS(R.string.new_videos, "home_see_all/new-videos"),
}
