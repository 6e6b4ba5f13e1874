/*
 * Builds one of several unrelated Compose and Glance UI pieces from a single object, with the case
 * picked by kind. The constructors store two untyped values (owner and arg) and a flag. invoke
 * casts those values to the types its branch needs, so a wrong type for the chosen kind fails at
 * run time. The flag's meaning depends on the case: scroll enabling, playing state, a callback
 * argument, the remote chip, the alternate title or the toggle state. Only kind 4 uses the
 * receiver, which must be a LazyItemScope.
 */
package app.sync

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartService
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import androidx.navigation.NavController
import app.history.HistorySource
import app.prefs.ChipFilter
import app.prefs.SeeAllRoutes
import app.innertube.serializers.SongItem
import app.ui.components.ChipsRow
import app.ui.components.MenuButton
import app.ui.components.TextActionButton
import app.ui.components.ToggleIcon
import app.ui.podcast.NowPlayingWidget
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService

/** Composable content blocks, chosen by [kind]. */
class WidgetContent(
    val owner: Any?,
    val arg: Any?,
    val enabled: Boolean,
    val kind: Int,
) {
    /**
     * Same as the primary constructor, with enabled and arg in swapped order.
     */
    constructor(
        owner: Any?,
        enabled: Boolean,
        arg: Any?,
        kind: Int,
    ) : this(owner, arg, enabled, kind)

    /**
     * Fixes kind 3, the history source chips.
     */
    constructor(
        enabled: Boolean,
        owner: ChipFilter,
        arg: State<HistorySource>,
    ) : this(owner, arg, enabled, 3)

    /**
     * Must be called from a composition. For kind 0 the result is the built scroll Modifier, which
     * the caller applies itself.
     */
    @Composable
    operator fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            // Scroll modifier of a text field.
            val scrollerPosition = owner as TextFieldScrollerPosition
            // A null interaction source is accepted here, and scrollable is then given null.
            val interactionSource = arg as MutableInteractionSource?
            val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            // Vertical fields always scroll reversed; horizontal ones are reversed only in
            // left-to-right layouts.
            val reverseDirection = scrollerPosition.orientation == Orientation.Vertical || !isRtl
            // Each drag delta goes to consumeDelta, and the scrollable takes its return as the
            // amount consumed.
            val scrollableState = rememberScrollableState { delta -> scrollerPosition.consumeDelta(delta) }
            // The wrapper is rebuilt only when the scrollable state or the scroller position
            // changes.
            val wrappedState = remember(scrollableState, scrollerPosition) {
                TextFieldScrollableState(scrollableState, scrollerPosition)
            }
            Modifier.scrollable(
                state = wrappedState,
                orientation = scrollerPosition.orientation,
                enabled = enabled && scrollerPosition.maximum != 0f,
                reverseDirection = reverseDirection,
                interactionSource = interactionSource,
            )
        }
        // Lays out previous, play, next and the trailing button in that order, separated by 2dp
        // spacers.
        1 -> {
            // Playback controls row of the widget.
            val targetWidget = owner as NowPlayingWidget
            val context = arg as Context
            targetWidget.playbackButton(context, R.drawable.skip_previous, "com.talvito.ellavan.ACTION_PREV")
            Spacer(GlanceModifier.width(2.dp))
            // Tapping the play box starts MusicService with the play action set on this intent.
            val intent = Intent(context, MusicService::class.java)
            intent.action = "com.talvito.ellavan.ACTION_PLAY"
            // The corner radius is half of the 38dp size, which makes the play button a circle.
            Box(
                modifier = GlanceModifier.size(38.dp)
                    .cornerRadius(19.dp)
                    .background(ColorProvider(R.color.widget_accent))
                    .clickable(actionStartService(intent)),
                contentAlignment = Alignment.Center,
            ) {
                // Here enabled carries the playing state.
                PlayPauseIcon(isPlaying = enabled, context = context)
            }
            Spacer(GlanceModifier.width(2.dp))
            targetWidget.playbackButton(context, R.drawable.skip_next, "com.talvito.ellavan.ACTION_NEXT")
            Spacer(GlanceModifier.width(2.dp))
            targetWidget.trailingButton(context)
        }
        2 -> {
            // Generic types are erased, so this cast checks only that owner is a two-argument
            // function and cannot check its parameter types.
            val callback = owner as (SongItem, Boolean) -> Unit
            val icon = arg as SongItem
            MenuButton(
                onClick = remember(callback, icon, enabled) { { callback(icon, enabled) } },
            )
        }
        3 -> {
            val filter = owner as ChipFilter
            val source = arg as State<HistorySource>
            // The remote chip appears only when enabled; otherwise only the local source can be
            // chosen.
            val chips = if (enabled) {
                listOf(
                    HistorySource.LOCAL to stringResource(R.string.local_history),
                    HistorySource.REMOTE to stringResource(R.string.remote_history),
                )
            } else {
                listOf(HistorySource.LOCAL to stringResource(R.string.local_history))
            }
            ChipsRow(
                chips = chips,
                currentValue = source.value,
                onValueUpdate = remember(filter) { { filter.select(it) } },
            )
        }
        4 -> {
            val section = owner as SeeAllRoutes
            val navController = arg as NavController
            // Only this branch reads receiver, and animateItem below needs this item scope.
            val itemScope = receiver as LazyItemScope
            // The alternate title is used only when enabled is true and the section has one.
            var titleRes = section.titleRes
            if (enabled) {
                // If altTitleRes is null, the default titleRes stays even when enabled is true.
                section.altTitleRes?.let { titleRes = it }
            }
            TextActionButton(
                text = stringResource(titleRes),
                modifier = with(itemScope) { Modifier.animateItem() },
                onClick = remember(navController, section.ordinal) { { navController.navigate(section.route) } },
            )
        }
        else -> {
            // Any kind outside 0 to 4, such as 5 or -1, ends up in this branch.
            val onClick = owner as () -> Unit
            val onMenuClick = arg as () -> Unit
            IconButton(onClick = onClick) {
                // The icon's toggled look comes from the enabled flag, not from any state in
                // onClick.
                ToggleIcon(enabled)
            }
            MenuButton(onClick = onMenuClick)
        }
    }
}
