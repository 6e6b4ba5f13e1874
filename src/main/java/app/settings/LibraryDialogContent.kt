/*
 * Renders one of two "Create playlist" list rows, chosen by the type passed to
 * LibraryDialogContent: 10 shows the add icon and 11 shows the playlist_add icon, with the same
 * text, layout and focus styling. Clicking either row writes true into the shared state, so
 * whoever holds that MutableState can react; the row itself never resets it. A remembered focus
 * flag drives two animated colors, a filled background and an outline, which only become visible
 * while isTvDevice() returns true. Any other type throws IllegalStateException from error, and
 * both handled kinds return Unit.
 */
package app.settings

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ListIconSize
import app.ui.ListItemHeight
import app.ui.ListItemHorizontalPadding
import app.ui.ListThumbnailPadding
import app.ui.isTvDevice
import com.talvito.ellavan.R

/**
 * Kinds 10 and 11 of the first commit's `LibraryDialogContent` (src/pending/java/app/settings/LibraryDialogContent.kt,
 * pending: its other kinds need pieces the code lacks, the cast dialog's first), with their own bodies: the "Create
 * playlist" rows, 10 (the `add` icon) heading the add-to-playlist dialog's list, 11 (`playlist_add`) under the sort row
 * of the library's playlist list; a click sets [state] to true, which shows the create dialog. It goes once the code's
 * class compiles.
 */
class LibraryDialogContent(
  private val state: MutableState<Any?>,
  private val type: Int,
) {
  /**
   * Called like a function; neither handled kind reads receiver, and the result is always Unit, so
   * callers use it only for the UI it composes.
   */
  @Composable
  operator fun invoke(receiver: Any?): Any? {
    // type is fixed at construction, so one instance always draws the same row; the when
    // re-selects that body on every recomposition.
    when (type) {
      10 -> {
        val title = stringResource(R.string.create_playlist)
        // remember keeps the focus flag across recompositions; without it each recomposition would
        // reset it to false and drop the highlight while the row still has focus.
        val isFocused = remember { mutableStateOf(false) }
        // Animates toward surfaceVariant only while the row is focused and isTvDevice() is true;
        // on other devices the target stays Transparent even with focus, so no highlight appears.
        // The label only names the animation for tooling.
        val backgroundColor by animateColorAsState(
          targetValue = if (isFocused.value && isTvDevice()) {
            MaterialTheme.colorScheme.surfaceVariant
          } else {
            Color.Transparent
          },
          label = "list_item_focus_bg",
        )
        // Same rule as the background but with outline as the focused target; it feeds the 1.5 dp
        // border drawn below.
        val borderColor by animateColorAsState(
          targetValue = if (isFocused.value && isTvDevice()) {
            MaterialTheme.colorScheme.outline
          } else {
            Color.Transparent
          },
          label = "list_item_focus_border",
        )
        // Modifier order matters here: onFocusChanged sits ahead of clickable and focusable so it
        // observes their focus, and height and horizontal padding come before clip, background and
        // border, so the highlight and outline are drawn inside the padding with 8 dp rounded
        // corners rather than across the full row width.
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable { state.value = true }
            .focusable()
            .height(ListItemHeight)
            .padding(horizontal = ListItemHorizontalPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(1.5.dp, borderColor, RoundedCornerShape(8.dp)),
        ) {
          // The icon sits in a padded box at ListIconSize, tinted with onBackground so it follows
          // the theme; contentDescription is null, leaving the title text as the row's readable
          // label.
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
          // weight(1f) gives the title all width left after the icon, and a long translation is
          // cut to one line ending in an ellipsis.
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
      // Identical to kind 10 except for the playlist_add drawable, so any change to layout or
      // focus styling has to be made in both branches.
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
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable { state.value = true }
            .focusable()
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
      else -> error("LibraryDialogContent kind $type stays in src/pending")
    }
    // Reached only after kind 10 or 11, because the else branch throws before this line.
    return Unit
  }
}
