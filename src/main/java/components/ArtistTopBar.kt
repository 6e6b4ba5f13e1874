@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core4.LocalPlayerAwareWindowInsets
import com.obdenix.innertube.pages.ArtistPage

@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 0)

/**
 * The top bar's title slot of a page (a composable lambda, `(Composer, Int) -> Unit`). Kind 18: the artist page's
 * artist name, shown once [showTitle] says the header has scrolled away.
 */
class TopBarTitle(private val kind: Int, private val page: Any?, private val showTitle: State<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = when (kind) {
        18 -> run(composer) {
            if (showTitle.value as Boolean) {
                Text((page as ArtistPage?)?.artist?.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        else -> error("TopBarTitle: no kind $kind")
    }
}

/** The colours of a top bar drawn over a page's header: no container of its own, scrolled or not. */
@OptIn(ExperimentalMaterial3Api::class)
fun defaultTopBarColors(composer: Composer): TopAppBarColors {
    var colors: TopAppBarColors? = null
    run(composer) {
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent, scrolledContainerColor = Color.Transparent)
    }
    return colors!!
}

/**
 * A floating action button with [icon] at the bottom end above the player, shown while [visible] and the list is not
 * being scrolled down (it comes back at the top or when the list scrolls up).
 */
fun ScrollAwareFab(visible: Boolean, listState: LazyListState, icon: Int, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) =
    run(composer) { ScrollAwareFab(visible, listState, icon, onClick) }

@Composable
fun ScrollAwareFab(visible: Boolean, listState: LazyListState, icon: Int, onClick: () -> Unit) {
    var lastIndex by remember { mutableStateOf(0) }
    var lastOffset by remember { mutableStateOf(0) }
    var scrollingUp by remember { mutableStateOf(true) }
    LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
        val index = listState.firstVisibleItemIndex
        val offset = listState.firstVisibleItemScrollOffset
        scrollingUp = index < lastIndex || (index == lastIndex && offset <= lastOffset)
        lastIndex = index
        lastOffset = offset
    }
    Box(
        Modifier.fillMaxSize().windowInsetsPadding(LocalPlayerAwareWindowInsets.current).padding(16.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        AnimatedVisibility(visible && (scrollingUp || !listState.canScrollBackward), enter = fadeIn(), exit = fadeOut()) {
            FloatingActionButton(onClick = onClick) { Icon(painterResource(icon), contentDescription = null) }
        }
    }
}

/**
 * Gives [requester]'s node the focus once the content it belongs to is there ([ready]), again whenever [keys] change
 * (a keyboard or remote user lands on the page's content, not on the top bar). A requester with no node yet is left.
 */
fun RestoreFocusEffect(requester: FocusRequester, ready: Boolean, keys: Array<Any?>, composer: Composer, changed: Int, mask: Int) =
    run(composer) {
        var restored by rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(*keys) {
            if (ready && !restored) {
                restored = runCatching { requester.requestFocus() }.isSuccess
            }
        }
    }
