/*
 * Shows the play history as a title and then, for each week, a header row with that week's plays
 * beneath it. HistoryViewModel, built over the local database, supplies the events as a state
 * flow. weekOf maps each timestamp to the Monday midnight that starts its week. groupBy keeps
 * first-appearance order, so the weeks appear in the order the events arrive. DateRangeFormatter,
 * built from the current time, gives each header's text from the week's index and start.
 */
package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.MenuRowContent
import app.core4.LocalDatabase
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.db.entities.PlayEventWithSong
import app.mapping.SongMapper
import app.prefs.HistoryViewModel
import app.ui.show
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters

/*
 * The `history` route's screen (the code names the route, PlaylistNavigationAction, and the view model,
 * HistoryViewModel; the screen itself is missing from the code): the songs played, the latest first, grouped by
 * the week they were played in under DateRangeFormatter's week labels. A tap plays the song; a long press opens its
 * menu, whose entry (MenuRowContent 20 and 19: the delete icon, "Remove from history") removes that play.
 */

/** The week (from Monday) an event's play falls in. */
private fun weekOf(time: LocalDateTime): LocalDateTime =
    time.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay()

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun HistoryScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val database = LocalDatabase.current
    // This may be null; a tap then plays nothing, since playQueue is reached through a safe call.
    val connection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    // The lambda runs only when this store owner has no HistoryViewModel yet, so later
    // recompositions reuse the first instance and its database.
    val viewModel: HistoryViewModel = viewModel { HistoryViewModel(database) }
    val events by viewModel.history.collectAsState()
    // This is read again on every recomposition, so the week labels are relative to the latest
    // one.
    val now = LocalDateTime.now()
    val label = DateRangeFormatter(now, 1)
    // A Sunday afternoon play maps to the Monday six days before at 00:00, and a Monday play maps
    // to that same day's midnight, because previousOrSame keeps a Monday as it is.
    val weeks = events.groupBy { weekOf(it.event.timestamp) }
    LazyColumn(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        item(key = "title") {
            Text(stringResource(R.string.history), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(16.dp))
        }
        // The index is the group's position, 0 for the first week, and is passed with the week
        // start; only the pair's second value is shown.
        weeks.entries.forEachIndexed { index, (week, plays) ->
            item(key = "week:$week") {
                Text(
                    label(index, week).second,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
            // Keys come from event ids, so a song played twice gets two rows. A tap replaces the
            // queue with a ListQueue holding only that song, named by its title.
            items(plays, key = { "event:${it.event.id}" }) { play ->
                HistoryRow(play, onPlay = {
                    connection?.playQueue(ListQueue(play.song.title, listOf(SongMapper.toMediaItem(play.song))))
                }, onMenu = {
                    menuState.show {
                        // The menu has a single ListItem, and a click anywhere on it removes the
                        // play.
                        ListItem(
                            headlineContent = { (MenuRowContent(19) as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
                            leadingContent = { (MenuRowContent(20) as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
                            modifier = Modifier.clickable {
                                // The view model is handed the play event, not the song.
                                viewModel.remove(play.event)
                                menuState.dismiss()
                            },
                        )
                    }
                })
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HistoryRow(play: PlayEventWithSong, onPlay: () -> Unit, onMenu: () -> Unit) {
    // The clickable comes before the padding, so the padded edges also take taps and long presses.
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onMenu, onClick = onPlay)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(play.song.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
        // The artists' names are joined by commas; a song with no artists leaves this line empty.
        Text(
            play.song.artists.joinToString(", ") { it.name },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
