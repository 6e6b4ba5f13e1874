package app.ui2

/**
 * A bottom-navigation tab: its title, its icon and selected icon (drawable ids), and the route it opens. The tab
 * classes beside it (HomeTab, SearchTab, LibraryTab, PodcastsTab, ArtistsTab, KidZoneTab) each hold one instance.
 */
abstract class TabItem(
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val selectedIconRes: Int,
    @JvmField val route: String,
) {
    override fun toString(): String = route

    companion object {
        /** The tab named by [route] in the stored bottom-navigation list ("home,search,library"), or null. */
        @JvmStatic
        fun forRoute(route: String): TabItem? = when (route.trim()) {
            HomeTab.home.route -> HomeTab.home
            SearchTab.searchTab.route -> SearchTab.searchTab
            LibraryTab.libraryTab.route -> LibraryTab.libraryTab
            PodcastsTab.podcastsTab.route -> PodcastsTab.podcastsTab
            ArtistsTab.artists.route -> ArtistsTab.artists
            KidZoneTab.kidZone.route -> KidZoneTab.kidZone
            else -> null
        }

        /** The tabs of a stored bottom-navigation list, in its order; unknown names are skipped. */
        @JvmStatic
        fun fromPreference(value: String?): List<TabItem> =
            (value ?: DEFAULT_ITEMS).split(',').mapNotNull { forRoute(it) }.distinct()

        /** The list BottomNavMigration falls back to. */
        const val DEFAULT_ITEMS = "home,search,library"
    }
}

/** The name the drawer and route-matching code (AlbumItemContent, SongListContent, WhitelistActions) use for a tab. */
typealias NavItem = TabItem

/** The name TabRowContent uses for the top-level screens (the tabs). */
typealias Screen = TabItem
