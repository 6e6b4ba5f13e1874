package app.prefs

import com.talvito.ellavan.R

/**
 * The sections the see-all screen (app.ui2.TabContent) shows (missing from the code, written from its calls): the home
 * store's ([HomeFeedStore]), the library store's ([LibraryFeedStore]) and the video store's ([VideoFeedStore]). [route]
 * is the name that a home section's title opens as "home_see_all/{section}" (app.search.NavigationAction,
 * SeeAllRoutes), [title] its title; the sections no home title opens have neither.
 */
enum class SeeAllSection(val route: String? = null, val title: Int? = null) {
    RecentActivity("keep-listening", R.string.keep_listening),
    RecentSongs("quick-picks", R.string.quick_picks),
    RecentAlbums("featured-albums", R.string.featured_albums),
    Playlists("featured-playlists", R.string.featured_playlists),
    CommunityPlaylists,
    Charts("forgotten-favorites", R.string.forgotten_favorites),
    DiscoverPlaylists("featured-artists", R.string.featured_artists),
    Liked,
    Downloaded,
    Subscribed,
    Local,
    VideoPlaylists("featured-videos", R.string.featured_videos),
    VideoLikes("new-videos", R.string.new_videos),
    Trending("trending-videos", R.string.trending_videos);

    companion object {
        /** The section whose title opens "home_see_all/[route]"; null for a route no section answers. */
        fun of(route: String?): SeeAllSection? = entries.firstOrNull { it.route == route }
    }
}
