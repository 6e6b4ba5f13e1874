/*
 * Packs thirty small two-argument function bodies into one class, and the index given at
 * construction picks the body that each invoke runs. Some bodies read a value out of the second
 * argument: screen content, a swipe value, a song id or a three-value list. Others pass an Int to
 * a method of the first argument. The rest are composable bodies that take the composer and an Int
 * of change flags, then either draw one text, icon or section text or skip to the group end, and
 * return Unit. No state is kept besides the index.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core3

import androidx.compose.runtime.MutableState as a3_2
import androidx.compose.runtime.u_2
import app.db.entities.SongItem
import app.playback.ui.ToggleState
import app.prefs.IconKt
import app.prefs.StringResources
import app.ui.SectionText
import com.talvito.ellavan.R
import n2.p0_2

import androidx.compose.material3.TopAppBarState
// Several small lambda bodies in one class; the index picks which body runs.
// The composable bodies only draw when the composer reports a change, otherwise they skip to the group end.
class ScreenContentLambda(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive as Any? and every branch casts them itself. A caller that passes the
     * wrong types for its index gets a ClassCastException, and a null where an Int is expected
     * also makes the cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        // Unwraps the holder's state as a MutableState and reads its value. Reading value inside a
        // snapshot observer records the read, so a caller running in composition or in a derived
        // state will see later changes.
        0 -> { val state = p2 as ScreenState; (state.holder.state as a3_2<*>).value as ScreenContent }
        1 -> { val state = p2 as SwipeState; state.currentValue() }
        // Cases 2 to 5 share one shape: the first argument is cast to p0_2, the second to Int, and
        // the Int is passed to a different method of p0_2 whose result is returned unchanged.
        2 -> { val scope = p1 as p0_2; val id = p2 as Int; scope.m(id) }
        3 -> { val scope = p1 as p0_2; val crossAxisCellSizeRange = p2 as Int; scope.w(crossAxisCellSizeRange) }
        4 -> { val lazyGridItemsScope = p1 as p0_2; val values = p2 as Int; lazyGridItemsScope.Y(values) }
        5 -> { val lazyGridItemsScope = p1 as p0_2; val values = p2 as Int; lazyGridItemsScope.a(values) }
        // Returns the three readings as a list in a fixed order: baseValue, value(), then the
        // float state's value. Callers that index into the list depend on that order.
        6 -> { val slider = p2 as TopAppBarState; listOf(slider.baseValue, slider.value(), slider.floatState.floatValue()) }
        7 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            // The first flag is false only when the low two bits of changed are exactly 10 in
            // binary, and the second flag is the lowest bit. For example, changed = 2 or 6 gives
            // (false, 0), changed = 0 gives (true, 0), and changed = 3 gives (true, 1). When
            // shouldExecute returns false, the branch calls skipToGroupEnd instead of drawing,
            // which keeps the composer's groups in step without emitting anything.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The string is looked up through the composer each time the body runs. Every text
                // body with default styling passes the same trailing integer arguments.
                TextViews.text(StringResources.getStringResource(R.string.radio_mode, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Icon bodies differ only in the drawable. The painter is obtained through the
                // composer, and the remaining arguments match every other icon body here.
                IconViews.icon(IconKt.drawablePainter(R.drawable.radio, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.settings, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.settings, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.search_yt_music, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.close, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.sync_account_important_title, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.restart_required, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.custom_density_title, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // This is the only text body that passes a literal instead of a resource string.
                // It also passes 6 instead of 0 in the argument right after the composer.
                TextViews.text("%", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Cases 17 and 18 are identical: the key stored in the ToggleState must be a SongItem or
        // the cast throws, and the result is the id of its song.
        17 -> { val song = p2 as ToggleState; (song.key as SongItem).song.id }
        18 -> { val song = p2 as ToggleState; (song.key as SongItem).song.id }
        19 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.queue_music, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Reads the current AppColors through AppColorsKey and passes its titleLarge
                // style, and the cast throws if that key provides something else. Cases 22 and 27
                // repeat this body exactly, and cases 21, 23 and 28 repeat the search icon.
                // Editing one of these indexes therefore leaves its twins unchanged.
                TextViews.text(StringResources.getStringResource(R.string.search, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(AppColorsKey) as AppColors).titleLarge, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.search, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.search, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(AppColorsKey) as AppColors).titleLarge, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.search, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Draws the offline string with SectionText in place of TextViews.text, behind the
                // same execute-or-skip guard as the other composable bodies.
                SectionText(0, 0, 6, composer, StringResources.getStringResource(R.string.offline, composer), null)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.queue_music, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.video_downloads_in_music, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextViews.text(StringResources.getStringResource(R.string.search, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(AppColorsKey) as AppColors).titleLarge, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.search, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Reached by every index outside 0 to 28, negative ones included. An out-of-range
            // index therefore draws the edit icon and raises no error.
            val composer = p1 as u_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconViews.icon(IconKt.drawablePainter(R.drawable.edit, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
