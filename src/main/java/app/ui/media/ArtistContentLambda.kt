/*
 * Decides which lazy-list content to emit for the artist screen from three switches: showShimmer,
 * whether artistPage is null, and isLoadingState.value. When isLoadingState holds true, the header
 * is followed by local songs and local albums. Otherwise it is followed by the online sections of
 * the page. For the online sections, each section's items are de-duplicated by id. Video and short
 * sections also drop ids that already appear in the song sections. The number of visible items is
 * stored per section title in imageCache the first time a title is seen, and that same map is
 * handed on to SectionListLambda.
 */
package app.ui.media

import app.db.entities.SongItem
import af.ReadSummary
import androidx.compose.runtime.MutableState as d1_2
import app.artist.PreferenceState
import app.cast.PlayerController
import app.prefs.ArtistRef
import app.ui.LocalAlbumsListLambda
import app.ui.SheetController
import app.ui2.IndexedContentTypeLambda
import app.ui2.IndexedKeyLambda
import app.ui2.SectionItemKeyLambda
import app.ui2.SongKeyLambda
import app.ui2.SongRowLambda
import xe.TrackItem
import app.database.migration.AppDatabase
import d0.s
import app.db.entities.hidden

/**
 * Content of the artist screen's lazy column: shimmer, header, local songs and albums,
 * or the online sections of the artist page.
 */
class ArtistContentLambda(
  @JvmField val showShimmer: Boolean,
  @JvmField val artistPage: ReadSummary?,
  @JvmField val isFiltered: Boolean,
  @JvmField val isLoadingState: d1_2<Boolean>,
  @JvmField val columns: Int,
  @JvmField val spacing: Float,
  @JvmField val isExpanded: d1_2<*>,
  @JvmField val listState: n3.c_2,
  @JvmField val uriHandler: u1.y_2,
  @JvmField val playlistOwner: app.ui.DialogState,
  @JvmField val songsState: d1_2<*>,
  @JvmField val artistId: viewmodels.ArtistViewModel,
  @JvmField val playerOwner: PlayerController,
  @JvmField val artistNavigator: String,
  @JvmField val localSongsState: d1_2<List<SongItem>>,
  @JvmField val navController: k8.y_2,
  @JvmField val actionsHandler: PreferenceState<Boolean>,
  @JvmField val coroutineScope: e2.a_2,
  @JvmField val sheetController: SheetController,
  @JvmField val localAlbumsState: d1_2<*>,
  @JvmField val playerController: d1_2<*>,
  @JvmField val menuState: d1_2<List<*>>,
  @JvmField val localSongsPresence: kotlinx.coroutines.CoroutineScope,
  // Number of items each section shows, keyed by section title
  @JvmField val imageCache: n1.q_2,
  @JvmField val filterAvailable: Boolean,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    val scope = p1 as d0.i_2
    // The shimmer only shows while isLoadingState is false. When it is true, this branch falls
    // through to the header even if showShimmer is set.
    if (showShimmer && !isLoadingState.value) {
      val shimmer = ArtistShimmerLambda(columns, spacing)
      d0.i_2s.r(scope, "shimmer", j1.g_2(shimmer, true, 2095053796), 2)
    } else {
      val page = artistPage
      // The page may still be null when isLoadingState is true. In that case the header and the
      // local title lambdas receive a null page.
      if (page == null && !isLoadingState.value) {
        d0.i_2s.r(scope, "artist_unavailable", ArtistUnavailableItem.content, 2)
      } else {
        val header = ArtistHeaderLambda(page, isExpanded, columns, listState, uriHandler, playlistOwner,
            songsState, artistId, playerOwner, artistNavigator, isLoadingState, localSongsState)
        d0.i_2s.r(scope, "header", j1.g_2(header, true, 341023611), 2)
        // A true isLoadingState selects the local branch, and the online sections are then skipped
        // entirely.
        val showLocal = isLoadingState.value
        if (showLocal) {
          if (!localSongsState.value.isEmpty()) {
            val title = LocalSectionTitleLambda(page, navController, isExpanded, 0)
            d0.i_2s.r(scope, "local_songs_title", j1.g_2(title, true, -443156027), 2)
            // When actionsHandler holds true, songs whose hidden flag is set are left out. The key
            // and content-type lambdas are built from this same filtered list, so the size, keys
            // and rows stay in step.
            val songs = if (actionsHandler.value) {
              localSongsState.value.filter { !it.song.hidden }
            } else {
              localSongsState.value
            }
            val keySelector = SongKeyLambda(29)
            val size = songs.size
            val keys = IndexedKeyLambda(20, keySelector, songs)
            val contentTypes = IndexedContentTypeLambda(11, songs)
            val rows = LocalSongRowLambda(songs, coroutineScope, sheetController, navController, localAlbumsState,
                playerOwner, isExpanded, artistNavigator, localSongsState, artistId, playerController)
            scope.s(size, keys, contentTypes, j1.g_2(rows, true, 2039820996))
          }
          // The local albums title and list are gated on menuState being non-empty, not on
          // localAlbumsState.
          if (!menuState.value.isEmpty()) {
            val title = LocalSectionTitleLambda(page, navController, isExpanded, 1)
            d0.i_2s.r(scope, "local_albums_title", j1.g_2(title, true, 1422407726), 2)
            val albums = LocalAlbumsListLambda(localAlbumsState, playerController, coroutineScope, sheetController,
                navController, localSongsPresence, actionsHandler, menuState)
            d0.i_2s.r(scope, "local_albums_list", j1.g_2(albums, true, 1229631063), 2)
          }
        } else {
          // Ids of the songs shown in the song sections, hidden again in the video sections
          val songIds: Set<Any?> = if (isFiltered) {
            // When the list is filtered, the set stays empty, and the step that drops duplicate
            // ids from video sections is skipped as well.
            emptySet()
          } else {
            (page?.sections ?: emptyList())
                .filter { !it.title.contains("video", true) && !it.title.contains("short", true) }
                .flatMap { it.items }
                .filterIsInstance<TrackItem>()
                .map { it.id }
                .toSet()
          }
          val sections = page?.sections
          if (sections != null) {
            for (i in 0 until sections.size) {
              val section = sections[i]
              val title = section.title
              val sectionItems = section.items
              val isVideoSection = title.contains("video", true) || title.contains("short", true)
              // distinctBy keeps the first item for each id. For example, ids [a, b, a] become [a,
              // b].
              var items = sectionItems.distinctBy { it.id }
              if (isVideoSection && !isFiltered) {
                items = items.filter { !songIds.contains(it.id) }
              }
              val isSongList = items.firstOrNull() is TrackItem && !isVideoSection
              // The count is computed only when the title has no stored entry, so a later pass
              // reuses it even if the section grows or shrinks. For example, 12 video items store
              // 8, 3 song items store 3 (minOf(5, 3)), and 7 items of another kind store 7.
              var stored = imageCache[title]
              if (stored == null) {
                stored = if (isVideoSection) {
                  minOf(8, items.size)
                } else if (isSongList) {
                  minOf(5, items.size)
                } else {
                  items.size
                }
                imageCache[title] = stored
              }
              val visibleCount = stored
              // take never throws when the stored count exceeds the current list, as it just
              // returns all items.
              val visibleItems = items.take(visibleCount)
              // The header is decided from the raw section items, not the filtered ones. A video
              // section whose items were all removed as duplicates still gets a header, and that
              // header receives the full filtered list rather than only the visible slice.
              if (!sectionItems.isEmpty()) {
                val sectionHeader = SectionHeaderLambda(isVideoSection, filterAvailable, section, items,
                    navController, artistId)
                d0.i_2s.r(scope, "section_" + title, j1.g_2(sectionHeader, true, 1652739088), 2)
              }
              // This check looks at the first raw item, while isSongList looks at the first
              // filtered item. Sections that are not song lists go through SectionListLambda
              // together with the full and the visible lists.
              if (sectionItems.firstOrNull() is TrackItem && !isVideoSection) {
                val keySelector = SectionItemKeyLambda(25)
                val size = visibleItems.size
                val keys = IndexedKeyLambda(22, keySelector, visibleItems)
                val contentTypes = IndexedContentTypeLambda(13, visibleItems)
                val rows = SongRowLambda(visibleItems, coroutineScope, sheetController, navController,
                    localAlbumsState, playerOwner, artistId, playerController, 3)
                scope.s(size, keys, contentTypes, j1.g_2(rows, true, 802480018))
              } else {
                val sectionList = SectionListLambda(visibleCount, section, localAlbumsState, playerController,
                    coroutineScope, playerOwner, items, visibleItems, artistId, navController, localSongsPresence,
                    imageCache, sheetController, isVideoSection, isFiltered)
                d0.i_2s.r(scope, "section_list_" + title, j1.g_2(sectionList, true, 1746851984), 2)
              }
            }
          }
        }
      }
    }
    return Unit
  }
}
