/*
 * Bundles several unrelated lambdas into one callable: the constructor fixes a case number and a
 * list, and each invoke casts its receiver and that list to the types the case expects, then
 * returns Unit, a Char, a String or a Compose enter or exit transition. Cases 0 and 1 write to
 * AppDatabase, case 2 adds one item to a LazyListScope, and cases 3 and 4 derive a section label
 * and an item key. Cases 5 through 8 pick a horizontal slide plus fade by comparing route
 * positions in a NavItem list. Any case number above 7 lands in the else branch, and a receiver or
 * list of the wrong type fails with ClassCastException at the cast.
 */
package app.artist

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavBackStackEntry
import app.core3.MappingFunction1
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.Artist
import app.db.entities.Category
import app.db.entities.FilterItem
import app.db.entities.ItemWithValue
import app.ui2.NavItem

/**
 * invokeClass chooses the branch, and items is cast unchecked inside it, so the list's element
 * type must match what that branch expects.
 */
class WhitelistActions(val invokeClass: Int, val items: List<*>)
    : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (invokeClass) {
            0 -> {
                val db = receiver as AppDatabase
                val filterItems = items as List<FilterItem>
                // Filter items are replaced wholesale, cleared then reinserted, so the stored set
                // ends up exactly this list.
                db.clearFilterItems()
                db.insertFilterItems(filterItems)
                // Ids are read before any artist insert below, so this set holds only artists
                // stored before this call and splits the items into new and known artists.
                val existingArtistIds =
                    db.dao.artistIds().toSet()
                // Only filter items whose id is not yet stored become new Artist rows; with items
                // a and b where only b exists, one Artist is built for a, using title as name and
                // thumbnail as thumbnailUrl.
                val artists = filterItems
                    .filter { it.id !in existingArtistIds }
                    .map { filterItem ->
                        Artist(
                            id = filterItem.id,
                            name = filterItem.title,
                            thumbnailUrl = filterItem.thumbnail,
                        )
                    }
                // The insert is skipped entirely when every id already existed.
                if (artists.isNotEmpty()) {
                    db.insertArtists(artists)
                }
                // Existing artists only get their thumbnail updated
                filterItems
                    .mapNotNull { filterItem ->
                        val artistName = filterItem.thumbnail?.takeUnless { it.isBlank() }
                        // Blank or null thumbnails are ignored so an existing artist keeps its current
                        // value.
                        if (artistName != null && filterItem.id in existingArtistIds) {
                            // Only ids present before this call qualify, so artists inserted just
                            // above are not written a second time; artistName here carries the
                            // non-blank thumbnail string.
                            filterItem.id to artistName
                        } else {
                            null
                        }
                    }
                    .forEach {
                        // One call per qualifying filter item, made in list order, with the artist
                        // id first and the thumbnail second.
                        db.insertPair(it.first, it.second)
                    }
                Unit
            }

            // Each song's stored position is made equal to its index in items, and only rows whose
            // position differs are updated, so moving one song rewrites just the rows whose index
            // shifted.
            1 -> {
                val db = receiver as AppDatabase
                (items as List<ItemWithValue>).forEachIndexed { position, psm ->
                    val playlistSong = psm.playlistSong
                    if (playlistSong.position != position) {
                        db.dao.updatePlaylistSong(playlistSong.copy(position = position))
                    }
                }
                Unit
            }

            2 -> {
                val allTranslations = receiver as LazyListScope
                // The whole list is passed to a single lazy item rather than emitting one item per
                // element.
                allTranslations.item {
                    ItemListContent(items)
                }
                Unit
            }

            3 -> {
                // The receiver is an index into the Category list; an index out of range yields
                // null and ends up as '#'.
                val matchedArtist = (items as List<Category>).getOrNull(receiver as Int)
                val artistName = matchedArtist?.artist?.name
                // Takes the first letter or digit of the artist name: "  beatles" gives 'B', while
                // "3 Doors", a null name or a name with no letters or digits gives '#'.
                val char = artistName?.firstOrNull { it.isLetterOrDigit() }
                if (char != null && !char.isDigit()) char.uppercaseChar() else '#'
            }

            4 -> {
                // The key joins the album id with the album's index in items, found by equality;
                // an album missing from the list gets index -1, so its key ends in "_-1".
                val album = receiver as Album
                "local_album_" + album.album.id + "_" + (items as List<Album>).indexOf(
                    album
                )
            }

            5 -> {
                val navItem = receiver as AnimatedContentTransitionScope<NavBackStackEntry>
                val fromRoute = navItem.initialState.destination.route
                val toRoute = navItem.targetState.destination.route
                // indexOfFirst returns -1 for a route that is not in the list, which the condition
                // below must allow for.
                val fromIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == fromRoute }
                val toIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == toRoute }
                // Enter transition: offset function 9 is used when the starting route is listed
                // and its index is at most the target's, for example moving from index 1 to 3; an
                // unlisted starting route uses 8.
                if (fromIndex != -1 && fromIndex <= toIndex) {
                    slideInHorizontally(initialOffsetX = MappingFunction1(9) as (Int) -> Int).plus(
                        fadeIn(
                            tween(150))
                    )
                } else {
                    slideInHorizontally(initialOffsetX = MappingFunction1(8) as (Int) -> Int).plus(
                        fadeIn(
                            tween(150))
                    )
                }
            }

            6 -> {
                val navItem = receiver as AnimatedContentTransitionScope<NavBackStackEntry>
                // The names are swapped here, so fromIndex is the target's index and toIndex the
                // starting route's index.
                val fromRoute = navItem.targetState.destination.route
                val toRoute = navItem.initialState.destination.route
                val fromIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == fromRoute }
                val toIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == toRoute }
                // Same test as the enter case above, restated with swapped names, so a matching
                // enter/exit pair picks 9 with 13, or 8 with 12; exits fade over 100 ms and enters
                // over 150 ms.
                if (toIndex != -1 && toIndex <= fromIndex) {
                    slideOutHorizontally(targetOffsetX = MappingFunction1(13) as (Int) -> Int).plus(
                        fadeOut(
                            tween(100))
                    )
                } else {
                    slideOutHorizontally(targetOffsetX = MappingFunction1(12) as (Int) -> Int).plus(
                        fadeOut(
                            tween(100))
                    )
                }
            }

            7 -> {
                val navItem = receiver as AnimatedContentTransitionScope<NavBackStackEntry>
                val fromRoute = navItem.initialState.destination.route
                val toRoute = navItem.targetState.destination.route
                val fromIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == fromRoute }
                val toIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == toRoute }
                // Here the target must be listed and strictly before the starting route to use 6;
                // equal indexes, such as re-entering the same route, use 7.
                if (toIndex != -1 && toIndex < fromIndex) {
                    slideInHorizontally(initialOffsetX = MappingFunction1(6) as (Int) -> Int).plus(
                        fadeIn(
                            tween(150))
                    )
                } else {
                    slideInHorizontally(initialOffsetX = MappingFunction1(7) as (Int) -> Int).plus(
                        fadeIn(
                            tween(150))
                    )
                }
            }

            else -> {
                val navItem = receiver as AnimatedContentTransitionScope<NavBackStackEntry>
                val fromRoute = navItem.targetState.destination.route
                val toRoute = navItem.initialState.destination.route
                val fromIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == fromRoute }
                val toIndex =
                    (items as List<NavItem>).indexOfFirst { it.route == toRoute }
                // Exit partner of the case above: again the target must be listed and strictly
                // before the starting route, which selects 10, otherwise 11.
                if (fromIndex != -1 && fromIndex < toIndex) {
                    slideOutHorizontally(targetOffsetX = MappingFunction1(10) as (Int) -> Int).plus(
                        fadeOut(
                            tween(100))
                    )
                } else {
                    slideOutHorizontally(targetOffsetX = MappingFunction1(11) as (Int) -> Int).plus(
                        fadeOut(
                            tween(100))
                    )
                }
            }
        }
    }
}
