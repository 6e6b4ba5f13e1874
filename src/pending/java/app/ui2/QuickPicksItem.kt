/*
 * Lazy list item content that lays the quick picks out in a horizontal grid, ties its scroll
 * position to PersistScrollPosition, and remembers the grid content so it is rebuilt only when the
 * list, home state, playback state or callbacks it captures change. The grid's height is fixed at
 * four list item heights, independent of how many picks there are.
 */
package app.ui2
import e2.a
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.k

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import common.PersistScrollPosition
import app.ui.DialogState
import home.HomeState
import app.cast.PlayerViewModel
import theme.ListItemHeight
import b0.a
import e2.a

// Quick picks shown as a four-row horizontal grid inside a list item.
@Suppress("UNCHECKED_CAST")
class QuickPicksItem(
    private val gridState: androidx.compose.foundation.lazy.grid.LazyGridState,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val quickPicksList: List<*>,
    private val snapProvider: androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider,
    private val homeState: HomeState,
    private val mediaMetadata: State<*>,
    private val isPlaying: State<*>,
    private val itemWidth: Float,
    private val haptic: e2.a_2,
    private val dialogState: DialogState,
    private val navController: k8.y_2,
    private val player: PlayerViewModel,
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller leaves the itemScope bits open, they are set to 4 if the scope changed
        // and 2 if not, so the skip check below can use them.
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
            // The scroll key is the constant home:quick-picks, the same for every instance.
            val scrollKey = "home:" + "quick-picks"
            var keyOf = composer.rememberedValue()
            // The key function has no inputs, so it is created on the first composition and reused
            // from then on.
            if (keyOf === Composer.Empty) {
                keyOf = ItemKey(27)
                composer.updateRememberedValue(keyOf)
            }
            // The item mapper and scroll persistence run before the grid on every executed pass;
            // their remembered slots sit ahead of the content slot, so reordering these calls
            // would shift the slots read below.
            val itemMapper = rememberItemMapper(quickPicksList, keyOf as (Any?) -> Any?, composer)
            PersistScrollPosition(scrollKey, gridState, listState, "quick_picks_list", itemMapper, composer, 3072)
            val rows = e0.b_2(4)
            val flingBehavior = y.l_2.e(snapProvider, composer)
            val insetsCache = b0.p2_2.w
            val systemBars = b0.c_2.e(composer).g
            val horizontalSides = b0.d_2.h
            val contentPadding = b0.d_2.k(b0.m1_2(systemBars, horizontalSides), composer)
            val modifier: Modifier = d0.c_2s.a(
                itemScope,
                b0.e2_2.f(b0.e2_2.d(Modifier, 1.0f), ListItemHeight * 4),
            )
            // Joined with or so every changed call runs and records its input each pass; a change
            // in any of the nine inputs rebuilds the content.
            val invalid = composer.changedInstance(quickPicksList) or composer.changedInstance(homeState) or
                composer.changed(mediaMetadata) or composer.changed(isPlaying) or composer.changed(itemWidth) or
                composer.changedInstance(haptic) or composer.changed(dialogState) or
                composer.changedInstance(navController) or composer.changedInstance(player)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                content = QuickPicksGridContent(
                    quickPicksList,
                    homeState,
                    itemWidth,
                    haptic,
                    dialogState,
                    navController,
                    mediaMetadata,
                    player,
                    isPlaying,
                    0,
                )
                composer.updateRememberedValue(content)
            }
            p9.a_2.g(
                rows,
                modifier,
                gridState,
                contentPadding,
                null,
                null,
                flingBehavior,
                false,
                null,
                content as (Any) -> Unit,
                composer,
                0,
                880,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
