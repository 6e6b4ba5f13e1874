/*
 * Builds many small pieces of dialog and list UI from one class: each instance pairs a shared
 * MutableState with a fixed integer kind, and invoke composes the piece for that kind. The state
 * is both input and output. Most kinds cast it to the type they expect and read it to pick text,
 * icons or sizes, while buttons and chips write back into it (false from the cancel, OK and close
 * buttons, true from the create and action buttons, or a chosen AlbumFilter). Kind 0 is the only
 * one that returns a value, a playlist name; all others return Unit. Kind 7 composes kind 8 inside
 * a shimmer host, and any unmatched kind falls back to the album filter chip row of kind 18.
 */
package app.settings

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cast.CastDialogMessage
import app.cast.CastDialogState
import app.cast.CastLoadedBody
import app.db.Playlist
import app.db.entities.PlaylistEntity
import app.filter.AlbumFilter
import app.prefs.RestoreUiState
import app.shimmer.ShimmerHost
import app.shimmer.TextPlaceholder
import app.ui.ChipRow
import app.ui.ListIconSize
import app.ui.ListItemHeight
import app.ui.ListItemHorizontalPadding
import app.ui.ListThumbnailPadding
import app.ui.SelectionSummary
import app.ui.TextActionButton
import app.ui.isTvDevice
import com.talvito.ellavan.R
import com.talvito.ellavan.utils.ContentFilterConfig

/**
 * Composable content blocks for library dialogs and list items, selected by [type].
 */
class LibraryDialogContent(
  private val state: MutableState<Any?>,
  private val type: Int,
) {
  /**
   * receiver is read only by kind 0, which needs a playlist id String, and kind 9, which needs a
   * ColumnScope; passing another type there fails with ClassCastException.
   */
  @Composable
  operator fun invoke(receiver: Any?): Any? {
    when (type) {
      0 -> {
        // Resolves a playlist id to its display name
        val id = receiver as String
        // The literal "auto" maps to a localized label. Any other id is looked up in the playlist
        // list held in state and falls back to the id itself, so an id "p1" with no matching
        // entity displays as "p1".
        return if (id == "auto") {
          stringResource(R.string.android_auto_target_playlist_auto)
        } else {
          // The cast is unchecked: state must hold a List of PlaylistEntity, and an element of
          // another type fails only when the lambda reads its id.
          @Suppress("UNCHECKED_CAST")
          (state.value as List<PlaylistEntity>).firstOrNull { it.id == id }?.name ?: id
        }
      }
      // Kinds 1 to 6 each write false into state on click; only kind 2 shows the platform OK
      // label, and the rest show Cancel.
      1 -> TextButton(onClick = { state.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
      }
      2 -> TextButton(onClick = { state.value = false }) {
        Text(text = stringResource(android.R.string.ok))
      }
      3 -> TextButton(onClick = { state.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
      }
      4 -> TextButton(onClick = { state.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
      }
      5 -> TextButton(onClick = { state.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
      }
      6 -> TextButton(onClick = { state.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
      }
      // Wraps kind 8 in ShimmerHost and passes the same state, so the placeholders read the same
      // alignment; the host's scope goes in as receiver, which kind 8 ignores.
      7 -> ShimmerHost { LibraryDialogContent(state, 8)(this) }
      // Draws ten placeholder lines, each in a full-width box padded 24 dp sideways and 4 dp
      // vertically.
      8 -> repeat(10) {
        // Maps the ItemAlignment ordinal to a box alignment: 0 is start, 1 is center and 2 is end.
        // Any further constant would throw NoWhenBranchMatchedException, so a new constant needs
        // its own branch here.
        val alignment = when ((state.value as ItemAlignment).ordinal) {
          0 -> Alignment.CenterStart
          1 -> Alignment.Center
          2 -> Alignment.CenterEnd
          else -> throw NoWhenBranchMatchedException()
        }
        Box(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp),
          contentAlignment = alignment,
        ) {
          TextPlaceholder()
        }
      }
      9 -> {
        // The list size chooses the wording: exactly 1 uses the singular string, and any other
        // size, including 0, uses the plural string with the count, so three duplicates format the
        // number 3.
        val text = if ((state.value as List<*>).size == 1) {
          stringResource(R.string.duplicates_description_single)
        } else {
          stringResource(R.string.duplicates_description_multiple, (state.value as List<*>).size)
        }
        // align exists only inside a ColumnScope, so the caller must pass its Column scope as
        // receiver; the text stays pinned to the start even if the column centers its children.
        Text(
          text = text,
          modifier = with(receiver as ColumnScope) { Modifier.align(Alignment.Start) },
          textAlign = TextAlign.Start,
        )
      }
      // A create-playlist row with the add icon; a click sets state to true. The remembered focus
      // flag drives both animated colors, which stay Transparent unless the row is focused and
      // isTvDevice() is true.
      10 -> {
        val title = stringResource(R.string.create_playlist)
        val isFocused = remember { mutableStateOf(false) }
        val backgroundColor by animateColorAsState(
          targetValue = if (isFocused.value && isTvDevice()) {
            MaterialTheme.colorScheme.surfaceVariant
          } else {
            Color.Transparent
          },
          label = "list_item_focus_bg",
        )
        val borderColor by animateColorAsState(
          targetValue = if (isFocused.value && isTvDevice()) {
            MaterialTheme.colorScheme.outline
          } else {
            Color.Transparent
          },
          label = "list_item_focus_border",
        )
        // Height and horizontal padding come before clip, background and border, so the highlight
        // and its 1.5 dp border are drawn inside the padding with 8 dp rounded corners.
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier
            .clickable { state.value = true }
            .focusable()
            .onFocusChanged { isFocused.value = it.isFocused }
            .height(ListItemHeight)
            .padding(horizontal = ListItemHorizontalPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(1.5.dp, borderColor, RoundedCornerShape(8.dp)),
        ) {
          Box(
            modifier = Modifier.padding(ListThumbnailPadding),
            contentAlignment = Alignment.Center,
          ) {
            Image(
              painter = painterResource(R.drawable.add),
              contentDescription = null,
              modifier = Modifier.size(ListIconSize),
              colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            )
          }
          Column(modifier = Modifier.weight(1f).padding(horizontal = 6.dp)) {
            Text(
              text = title,
              fontWeight = FontWeight.SemiBold,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.titleSmall,
            )
          }
        }
      }
      // The same row as kind 10 but with the playlist_add icon, so styling changes must be made in
      // both branches.
      11 -> {
        val title = stringResource(R.string.create_playlist)
        val isFocused = remember { mutableStateOf(false) }
        val backgroundColor by animateColorAsState(
          targetValue = if (isFocused.value && isTvDevice()) {
            MaterialTheme.colorScheme.surfaceVariant
          } else {
            Color.Transparent
          },
          label = "list_item_focus_bg",
        )
        val borderColor by animateColorAsState(
          targetValue = if (isFocused.value && isTvDevice()) {
            MaterialTheme.colorScheme.outline
          } else {
            Color.Transparent
          },
          label = "list_item_focus_border",
        )
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier
            .clickable { state.value = true }
            .focusable()
            .onFocusChanged { isFocused.value = it.isFocused }
            .height(ListItemHeight)
            .padding(horizontal = ListItemHorizontalPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(1.5.dp, borderColor, RoundedCornerShape(8.dp)),
        ) {
          Box(
            modifier = Modifier.padding(ListThumbnailPadding),
            contentAlignment = Alignment.Center,
          ) {
            Image(
              painter = painterResource(R.drawable.playlist_add),
              contentDescription = null,
              modifier = Modifier.size(ListIconSize),
              colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            )
          }
          Column(modifier = Modifier.weight(1f).padding(horizontal = 6.dp)) {
            Text(
              text = title,
              fontWeight = FontWeight.SemiBold,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.titleSmall,
            )
          }
        }
      }
      // state must hold a Boolean; true replaces the submit label with an 18 dp spinner drawn with
      // a 2 dp stroke.
      12 -> if (state.value as Boolean) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
      } else {
        Text(text = stringResource(R.string.report_submit))
      }
      // A null state falls to the else branch together with any state other than Loaded or Failed,
      // and shows the consent message in a muted bodyMedium style.
      13 -> when (val value = state.value as CastDialogState?) {
        is CastDialogState.Loaded -> CastLoadedBody(value.data)
        is CastDialogState.Failed -> {
          // Failure reasons map by ordinal, with 0 giving the unsupported-device message and 1 the
          // download failure; a third reason would throw NoWhenBranchMatchedException.
          val message = when (value.reason.ordinal) {
            0 -> R.string.cast_unsupported_device
            1 -> R.string.cast_download_failed
            else -> throw NoWhenBranchMatchedException()
          }
          CastDialogMessage(stringResource(message), MaterialTheme.typography.bodyLarge)
        }
        else -> CastDialogMessage(
          stringResource(R.string.cast_consent_message),
          MaterialTheme.typography.bodyMedium,
          MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
      // Any Number is accepted and truncated by toInt, so 4 and 4.0 both select the replay icon;
      // every other value shows play, tinted white at 20 dp.
      14 -> Icon(
        painter = painterResource(
          if ((state.value as Number).toInt() == 4) R.drawable.replay else R.drawable.play
        ),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.White,
      )
      // animateContentSize animates the height change, so toggling the Boolean grows or collapses
      // a 48 dp gap instead of jumping between sizes.
      15 -> Spacer(
        Modifier.animateContentSize().height(if (state.value as Boolean) 48.dp else 0.dp)
      )
      // A close button that writes false into state; the platform close icon has no content
      // description.
      16 -> Row {
        IconButton(
          onClick = { state.value = false },
          modifier = Modifier.padding(horizontal = 6.dp),
        ) {
          Icon(
            painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
            contentDescription = null,
          )
        }
      }
      // state must hold the text itself. It is drawn white on a 70 percent opaque black rounded
      // backdrop, and because padding follows background, the 8 dp padding lies inside the
      // backdrop.
      17 -> Text(
        text = state.value as String,
        modifier = Modifier
          .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
          .padding(8.dp),
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
      )
      18 -> {
        // The order of this list is the order of the chips; each pair couples an AlbumFilter with
        // its localized label.
        val filters = listOf(
          AlbumFilter.ALL to stringResource(R.string.filter_all),
          AlbumFilter.ALBUMS to stringResource(R.string.filter_albums),
          AlbumFilter.SONGS to stringResource(R.string.filter_songs),
        )
        // The chip row reads the current filter from state and writes the chosen one back, so the
        // selection lives in the shared state rather than in the chip row.
        ChipRow(
          filters = filters,
          selected = state.value as AlbumFilter,
          onSelect = { state.value = it },
        )
      }
      // Emits an icon, a spacer and a label without a container of its own, so the caller's layout
      // arranges them. The same Boolean switches the icon to a 20 dp spinner and the label to the
      // progress text.
      19 -> {
        if (state.value as Boolean) {
          CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
          Icon(
            painter = painterResource(R.drawable.incognito),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
          )
        }
        Spacer(Modifier.width(8.dp))
        Text(
          text = stringResource(
            if (state.value as Boolean) R.string.login_progress else R.string.login_as_anonymous
          ),
          style = MaterialTheme.typography.labelLarge,
        )
      }
      // True shows the waiting text and false shows the action text, centered across the full
      // width.
      20 -> Text(
        text = stringResource(
          if (state.value as Boolean) {
            R.string.splash_syncing_background_waiting
          } else {
            R.string.splash_syncing_background_action
          }
        ),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
      )
      // The count is read twice, once as the number shown and once as whether it is positive, so 0
      // passes (0, false) and 3 passes (3, true).
      21 -> SelectionSummary(
        (state.value as Number).toInt(),
        (state.value as Number).toInt() > 0,
      )
      22 -> Column(modifier = Modifier.padding(16.dp)) {
        // restoredConfig may be null; each flag below then falls back to false through the elvis
        // operator.
        val restoredConfig: ContentFilterConfig? = (state.value as RestoreUiState).restoredConfig
        Text(
          text = stringResource(R.string.onboarding_restored_settings), style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold), color =
            MaterialTheme.colorScheme.onSurface, modifier = Modifier.padding(bottom = 8.dp),
        )
        Text(
          text = stringResource(R.string.onboarding_restored_filters_enabled), style =
            MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface,
        )
        // Female singers use an allow flag, while videos and podcasts use block flags, so the
        // label mapping is inverted between them: with a null config this line shows blocked and
        // the two below show allowed.
        val femaleSingersLabel = if (restoredConfig?.getAllowFemaleSingers() ?: false) {
          R.string.allowed
        } else {
          R.string.blocked
        }
        Text(
          text = stringResource(
            R.string.onboarding_restored_female, stringResource(femaleSingersLabel)
          ), style = MaterialTheme.typography.bodyMedium, color =
            MaterialTheme.colorScheme.onSurface,
        )
        // A true block flag shows blocked, while false or a missing config shows allowed; podcasts
        // below follow the same rule.
        val videosLabel = if (restoredConfig?.getBlockVideos() ?: false) {
          R.string.blocked
        } else {
          R.string.allowed
        }
        Text(
          text = stringResource(
            R.string.onboarding_restored_videos, stringResource(videosLabel)
          ), style = MaterialTheme.typography.bodyMedium, color =
            MaterialTheme.colorScheme.onSurface,
        )
        val podcastsLabel = if (restoredConfig?.getBlockPodcasts() ?: false) {
          R.string.blocked
        } else {
          R.string.allowed
        }
        Text(
          text = stringResource(
            R.string.onboarding_restored_podcasts, stringResource(podcastsLabel)
          ), style = MaterialTheme.typography.bodyMedium, color =
            MaterialTheme.colorScheme.onSurface,
        )
      }
      // Writes true into state on click, and the button spans the full width.
      23 -> TextActionButton(
        text = stringResource(R.string.sync_account_create_title),
        onClick = { state.value = true },
        modifier = Modifier.fillMaxWidth(),
      )
      24 -> {
        // state may hold null here, but the name below is read through !!, so this kind needs a
        // Playlist present or it throws NullPointerException.
        val playlist = (state.value as Playlist?)?.playlist
        Text(
          text = stringResource(R.string.remove_download_playlist_confirm, playlist!!.name),
          modifier = Modifier.padding(horizontal = 18.dp),
          style = MaterialTheme.typography.bodyLarge,
        )
      }
      25 -> {
        // The same precondition as kind 24; only the confirmation string differs.
        val playlist = (state.value as Playlist?)?.playlist
        Text(
          text = stringResource(R.string.delete_playlist_confirm, playlist!!.name),
          modifier = Modifier.padding(horizontal = 18.dp),
          style = MaterialTheme.typography.bodyLarge,
        )
      }
      else -> {
        // Every kind not listed above, including negative numbers, renders the same album filter
        // chips as kind 18, so state must hold an AlbumFilter for any such kind.
        val filters = listOf(
          AlbumFilter.ALL to stringResource(R.string.filter_all),
          AlbumFilter.ALBUMS to stringResource(R.string.filter_albums),
          AlbumFilter.SONGS to stringResource(R.string.filter_songs),
        )
        ChipRow(
          filters = filters,
          selected = state.value as AlbumFilter,
          onSelect = { state.value = it },
        )
      }
    }
    // Kind 0 has already returned its name; every other kind ends here and returns Unit.
    return Unit
  }
}
