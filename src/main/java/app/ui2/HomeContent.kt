/*
 * Builds the home screen's lazy list. HomeContent is a function object over LazyListScope: when
 * invoked as list content, it emits a pinned tab header and then the sections that belong to the
 * tab held in selectedTab. All data arrives through the constructor as plain lists, flags or
 * Compose State objects. invoke only decides which items to add and in what order, while the item
 * composables do the drawing. Most sections add a title item and a content item under fixed string
 * keys, and those sections are skipped when their source list is empty. A loading shimmer item can
 * follow any tab's sections.
 */
package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import app.cast.PlayerViewModel
import app.core.MusicDatabase
import app.paging.MediaMetadata
import app.playback.ui.PlayerActionHandler
import app.podcast.PodcastInfo
import app.prefs.SeeAllRoutes
import app.prefs.SubscribedChannel
import app.search.ItemClickHandler
import app.search.NavigationAction
import app.search.SectionTitle
import app.ui.DialogState
import app.ui.content.ContentLambda
import app.ui.content.ScreenContentLambda
import app.ui.releases.EvveVelRow
import app.settings.ComposeBlock
import app.settings.ThemeSource
import com.talvito.ellavan.R

/**
 * Constructor values are fixed for the life of an instance, so changes to the plain lists and
 * flags need a new HomeContent. invoke reads the State objects' current values each time it runs,
 * so newer State contents show up without one.
 */
class HomeContent(
    val showGenreChips: Boolean,
    val quickPicks: List<Any?>,
    val showStatuses: Boolean,
    val isRefreshing: Boolean,
    val evveVel: List<Any?>,
    val featuredPlaylists: List<Any?>,
    val keepListening: List<Any?>,
    val forgottenFavorites: List<Any?>,
    val featuredArtists: List<Any?>,
    val featuredAlbums: List<Any?>,
    val videoItems: List<Any?>,
    val gridSpan: androidx.compose.foundation.lazy.LazyListState,
    val navController: k8.y_2,
    val playerViewModel: PlayerViewModel,
    val dialogState: DialogState,
    val coroutineScope: e2.a_2,
    val scope: kotlinx.coroutines.CoroutineScope,
    val trendingVideos: List<Any?>,
    val newVideos: List<Any?>,
    val topVideoArtists: List<Any?>,
    val hidePodcasts: Boolean,
    val showLoadingShimmer: Boolean,
    val tabs: ArrayList<Any?>,
    val tabSelector: (Any) -> Unit,
    val selectedTab: MutableState<ThemeSource>,
    val genreChips: State<List<Any?>>,
    val quickPicksState: androidx.compose.foundation.lazy.grid.LazyGridState,
    val quickPicksItems: List<Any?>,
    val quickPicksLayout: androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider,
    val database: MusicDatabase,
    val mediaMetadata: State<MediaMetadata?>,
    val isPlaying: State<Boolean>,
    val gridSpacing: Float,
    val statuses: State<List<Any?>>,
    val statusSongState: State<Any?>,
    val statusAlbumState: State<Any?>,
    val ellavanPlaylists: State<List<Any?>>,
    val ellavanStations: State<List<Any?>>,
    val featuredPlaylistItems: List<Any?>,
    val itemWrapper: ComposableLambda,
    val keepListeningWrapper: ComposableLambda,
    val forgottenFavoritesState: androidx.compose.foundation.lazy.grid.LazyGridState,
    val forgottenItems: List<Any?>,
    val forgottenFavoritesLayout: androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider,
    val featuredArtistItems: List<Any?>,
    val featuredAlbumItems: List<Any?>,
    val podcastGenres: State<List<Any?>>,
    val continueItems: State<List<Any?>>,
    val newEpisodes: State<List<Any?>>,
    val subChannels: State<List<SubscribedChannel>>,
    val featuredPodcasts: State<List<Any?>>,
    val topPodcasts: State<List<Any?>>,
    val trendingEpisodes: State<List<Any?>>
) : (LazyListScope) -> Unit {
    // The opt-in covers stickyHeader, which is marked ExperimentalFoundationApi. Items appear in
    // the order the calls below add them. Every key must be unique across the whole list, since
    // LazyColumn rejects duplicate keys, so each new section needs fresh key strings.
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        // ── Tab selector header ────────────────────────────────────────────────
        listScope.stickyHeader(key = "home_content_tabs", contentType = "header") {
            // stickyHeader keeps the tab row pinned at the top while the sections below scroll. It
            // receives selectedTab itself rather than its value, along with tabSelector.
            ContentSlot(0, tabs, tabSelector, selectedTab)
        }

        // This copy of the tab feeds only the first Music check. The Radio, second Music, Video
        // and Podcasts checks each read selectedTab.value again.
        val selectedTabValue = selectedTab.value

        // ── Music sections (only when Music tab selected) ──────────────────────
        if (selectedTabValue == ThemeSource.MUSIC) {

            // Genre chips
            if (showGenreChips) {
                // takeIf turns an empty chip list into null, so the title and the chip row are
                // added together or not at all. When showGenreChips is false, genreChips is never
                // read.
                val chips = genreChips.value.takeIf { it.isNotEmpty() }
                if (chips != null) {
                    listScope.item(key = "genre_chips_title", contentType = "header") {
                        SectionTitle(navController, 6)
                    }
                    listScope.item(key = "genre_chips_list", contentType = "grid") {
                        ItemSections(chips, navController, 2)
                    }
                }
            }

            // Quick Picks
            if (quickPicks.isNotEmpty()) {
                listScope.item(key = "quick_picks_title", contentType = "header") {
                    SectionTitle(navController, 10)
                }
                listScope.item(key = "quick_picks_list", contentType = "grid") {
                    QuickPicksItem(
                        quickPicksState,
                        gridSpan,
                        quickPicksItems,
                        quickPicksLayout,
                        database,
                        mediaMetadata,
                        isPlaying,
                        gridSpacing,
                        coroutineScope,
                        dialogState,
                        navController,
                        playerViewModel
                    )
                }
            }

            // Statuses
            if (showStatuses && !isRefreshing) {
                // Statuses are left out while isRefreshing is true, as well as whenever
                // showStatuses is false. The row comes back once a refresh ends and the list is
                // rebuilt.
                val statusItems = statuses.value.takeIf { it.isNotEmpty() }
                if (statusItems != null) {
                    listScope.item(key = "statuses_title", contentType = "header") {
                        SectionTitle(navController, 11)
                    }
                    listScope.item(key = "statuses_list", contentType = "grid") {
                        ComposeBlock(statusItems, navController, statusSongState, statusAlbumState, 11)
                    }
                }
            }

            // Latest Releases
            val evveVelItems = evveVel.takeIf { it.isNotEmpty() }
            // Unlike the genre and status data, evveVel is a plain list, so whether this section
            // appears is fixed for this instance.
            if (evveVelItems != null) {
                listScope.item(key = "latest_releases_title", contentType = "header") {
                    SectionTitle(navController, 12)
                }
                listScope.item(key = "latest_releases_list", contentType = "grid") {
                    EvveVelRow(evveVelItems, navController, playerViewModel, mediaMetadata, isPlaying, scope)
                }
            }

            // Ellavan playlists
            val ellavanPlaylistItems = ellavanPlaylists.value.takeIf { it.isNotEmpty() }
            // The Ellavan playlists are read from State, so this section appears once
            // ellavanPlaylists holds at least one entry.
            if (ellavanPlaylistItems != null) {
                listScope.item(key = "ellavan_playlists_title", contentType = "header") {
                    SectionTitle(navController, 13)
                }
                listScope.item(key = "ellavan_playlists_list", contentType = "grid") {
                    ItemSections(ellavanPlaylistItems, navController, 0)
                }
            }
        }

        // ── Stations (Radio tab) ───────────────────────────────────────────────
        if (selectedTab.value == ThemeSource.RADIO) {
            // With no stations, the Radio tab shows only the tab header and, if it is set, the
            // shimmer.
            val stations = ellavanStations.value.takeIf { it.isNotEmpty() }
            if (stations != null) {
                listScope.item(key = "ellavan_stations_title", contentType = "header") {
                    StationsTitle()
                }
                // Each list item shows a group of three stations
                val pages = stations.chunked(3)
                // chunked(3) groups stations in order and leaves a shorter last group: 7 stations
                // give pages of 3, 3 and 1, which makes three list items. Each page's key and
                // content type come from ItemKeyExtractor.
                listScope.items(
                    pages,
                    key = ItemKeyExtractor(25),
                    contentType = ItemKeyExtractor(26)
                ) { page ->
                    ItemClickHandler(page, playerViewModel)
                }
            }
        }

        // ── Music-only sections (below stations) ──────────────────────────────
        if (selectedTab.value == ThemeSource.MUSIC) {

            // Featured Playlists
            if (featuredPlaylists.isNotEmpty()) {
                // This second Music block comes after the Radio block in invoke. On the Music tab,
                // that places these sections after Latest Releases and the Ellavan playlists.
                listScope.item(key = "featured_playlists_title", contentType = "header") {
                    SectionTitle(navController, 2)
                }
                listScope.item(key = "featured_playlists_list", contentType = "grid") {
                    // Featured playlists, artists, albums and top video artists all use
                    // ListItemContent2 with the itemWrapper lambda. Only the last argument differs
                    // between them, from 0 to 3.
                    ListItemContent2(featuredPlaylistItems, itemWrapper, 0)
                }
            }

            // Keep Listening
            val keepListeningItems = keepListening.takeIf { it.isNotEmpty() }
            // Keep Listening passes gridSpan, the LazyListState shared with the other grid
            // sections, together with its own keepListeningWrapper lambda.
            if (keepListeningItems != null) {
                listScope.item(key = "keep_listening_title", contentType = "header") {
                    SectionTitle(navController, 3)
                }
                listScope.item(key = "keep_listening_list", contentType = "grid") {
                    ContentLambda(15, keepListeningItems, gridSpan, keepListeningWrapper)
                }
            }

            // Forgotten Favorites
            val forgottenFavoriteItems = forgottenFavorites.takeIf { it.isNotEmpty() }
            // The section is gated only on forgottenFavorites. The grid receives both
            // forgottenItems and that non-empty list, plus its own grid state and snap layout.
            if (forgottenFavoriteItems != null) {
                listScope.item(key = "forgotten_favorites_title", contentType = "header") {
                    SectionTitle(navController, 4)
                }
                listScope.item(key = "forgotten_favorites_list", contentType = "grid") {
                    ForgottenFavoritesContent(
                        forgottenFavoritesState,
                        gridSpan,
                        forgottenItems,
                        forgottenFavoriteItems,
                        forgottenFavoritesLayout,
                        database,
                        mediaMetadata,
                        isPlaying,
                        gridSpacing,
                        coroutineScope,
                        dialogState,
                        navController,
                        playerViewModel
                    )
                }
            }

            // Featured Artists
            if (featuredArtists.isNotEmpty()) {
                listScope.item(key = "featured_artists_title", contentType = "header") {
                    SectionTitle(navController, 5)
                }
                listScope.item(key = "featured_artists_list", contentType = "grid") {
                    ListItemContent2(featuredArtistItems, itemWrapper, 1)
                }
            }

            // Featured Albums
            if (featuredAlbums.isNotEmpty()) {
                listScope.item(key = "featured_albums_title", contentType = "header") {
                    SectionTitle(navController, 7)
                }
                listScope.item(key = "featured_albums_list", contentType = "grid") {
                    ListItemContent2(featuredAlbumItems, itemWrapper, 2)
                }
            }
        }

        // ── Video sections ────────────────────────────────────────────────────
        if (selectedTab.value == ThemeSource.VIDEO) {
            // The video sections go through addItemSection with no emptiness check here, so any
            // handling of empty lists happens inside it. mediaMetadata and isPlaying are passed as
            // values read now, not as State.
            listScope.addItemSection(
                SeeAllRoutes.FEATURED_VIDEOS,
                "featured_videos",
                "home:" + "featured-videos",
                null,
                videoItems,
                isRefreshing,
                gridSpan,
                navController,
                playerViewModel,
                dialogState,
                coroutineScope,
                scope,
                mediaMetadata.value,
                isPlaying.value
            )

            // Featured videos pass null in this position. Trending and new videos pass a string
            // equal to their third argument, since "home:" + "video-trending" is
            // "home:video-trending".
            listScope.addItemSection(
                SeeAllRoutes.TRENDING_VIDEOS,
                "trending_videos",
                "home:" + "video-trending",
                "home:video-trending",
                trendingVideos,
                isRefreshing,
                gridSpan,
                navController,
                playerViewModel,
                dialogState,
                coroutineScope,
                scope,
                mediaMetadata.value,
                isPlaying.value
            )

            listScope.addItemSection(
                SeeAllRoutes.NEW_VIDEOS,
                "new_videos",
                "home:" + "video-new",
                "home:video-new",
                newVideos,
                isRefreshing,
                gridSpan,
                navController,
                playerViewModel,
                dialogState,
                coroutineScope,
                scope,
                mediaMetadata.value,
                isPlaying.value
            )

            // Top video artists follow the same title-plus-list pattern as the Music sections and
            // are gated on a non-empty list.
            if (topVideoArtists.isNotEmpty()) {
                listScope.item(key = "top_video_artists_title", contentType = "header") {
                    SectionTitle(navController, 8)
                }
                listScope.item(key = "top_video_artists_list", contentType = "grid") {
                    ListItemContent2(topVideoArtists, itemWrapper, 3)
                }
            }
        }

        // ── Podcast sections ──────────────────────────────────────────────────
        if (selectedTab.value == ThemeSource.PODCASTS && !hidePodcasts) {
            // When hidePodcasts is set, this whole tab shows nothing beyond the header. Podcast
            // genre chips also depend on showGenreChips, the flag that gates the music chips, so
            // turning it off hides both.
            val podcastGenreChips = podcastGenres.value.takeIf { showGenreChips && it.isNotEmpty() }
            if (podcastGenreChips != null) {
                listScope.item(key = "podcast_genre_chips_title", contentType = "header") {
                    SectionTitle(navController, 9)
                }
                listScope.item(key = "podcast_genre_chips_list", contentType = "grid") {
                    ItemSections(podcastGenreChips, navController, 1)
                }
            }

            // The continue row uses its own ContinueTitle instead of SectionTitle and is skipped
            // when continueItems is empty.
            val continueRowItems = continueItems.value.takeIf { it.isNotEmpty() }
            if (continueRowItems != null) {
                listScope.item(key = "continue_title", contentType = "header") {
                    ContinueTitle()
                }
                listScope.item(key = "continue_row", contentType = "grid") {
                    ScreenContentLambda(28, continueRowItems, playerViewModel)
                }
            }

            // These addSection calls run whenever the Podcasts tab is shown, each with a string
            // resource as its title. The current media id is passed as a value and is null when
            // mediaMetadata holds nothing.
            listScope.addSection(
                "home_new_episodes",
                R.string.new_episodes,
                newEpisodes.value,
                isPlaying.value,
                scope,
                mediaMetadata.value?.id,
                onItemClick = PlayerActionHandler(playerViewModel, 3),
                onMenuClick = EpisodeClickHandler(coroutineScope, dialogState, navController, 0)
            )

            // Each subscribed channel becomes a PodcastInfo whose id and browseId are both the
            // channel id. An empty subscription list still reaches addSection, as an empty list.
            listScope.addSection(
                "home_sub_channels",
                R.string.subscribed_channels,
                subChannels.value.map { channel ->
                    PodcastInfo(
                        id = channel.id,
                        title = channel.title,
                        thumbnailUrl = channel.thumbnailUrl,
                        browseId = channel.id
                    )
                },
                isPlaying.value,
                scope,
                mediaMetadata.value?.id,
                NavigationAction(navController, 7),
                OpenItemAction(navController, 3)
            )

            listScope.addSection(
                "featured_podcasts",
                R.string.featured_podcasts,
                featuredPodcasts.value,
                isPlaying.value,
                scope,
                mediaMetadata.value?.id,
                NavigationAction(navController, 8),
                OpenItemAction(navController, 4)
            )

            listScope.addSection(
                "top_podcasts",
                R.string.top_podcasts,
                topPodcasts.value,
                isPlaying.value,
                scope,
                mediaMetadata.value?.id,
                NavigationAction(navController, 9),
                OpenItemAction(navController, 5)
            )

            // Trending episodes pass three handlers: a navigation action, plus the player and
            // episode-menu handlers that new episodes also use, here with different indices.
            listScope.addSection(
                "trending_episodes",
                R.string.trending_episodes,
                trendingEpisodes.value,
                isPlaying.value,
                scope,
                mediaMetadata.value?.id,
                NavigationAction(navController, 10),
                PlayerActionHandler(playerViewModel, 4),
                EpisodeClickHandler(coroutineScope, dialogState, navController, 1)
            )
        }

        // The shimmer is added last and outside every tab check, so it appears below any tab's
        // content. It has a key but no contentType.
        if (showLoadingShimmer) {
            listScope.item(key = "loading_shimmer") {
                LoadingShimmer()
            }
        }
    }
}
