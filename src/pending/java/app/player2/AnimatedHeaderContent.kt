/*
 * Shows, inside an animated-visibility scope, a column with an optional one-line scrolling title
 * above a box that hosts ConstrainedLayoutContent. The constructor only captures state and
 * callbacks. When invoked, the component reads loadingState and titleState to choose the title. It
 * forwards every other captured value, plus animationSeed, unchanged to ConstrainedLayoutContent.
 */
package app.player2

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import app.ui.library.DownloadState

/**
 * Content of an animated header: an optional single-line title above the main layout.
 */
class AnimatedHeaderContent(
    private val animationSeed: Long,
    private val loadingState: State<String?>,
    private val titleState: MutableState<MediaMetadata?>,
    private val scrollState: androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider,
    private val expanded: Boolean,
    private val visible: Boolean,
    private val colors: DownloadState,
    private val items: ArrayList<*>,
    private val navigator: PlayerViewModel,
    private val stateHolder: androidx.compose.ui.unit.LayoutDirection,
    private val appContext: Context,
    private val contentState: MutableState<*>,
    private val footerContent: MutableState<*>,
    private val animated: Boolean,
    private val theme: z5.d0_2,
    private val onDismiss: () -> Unit,
    private val offsetState: State<Any?>,
    private val heightState: State<Any?>,
    private val enabled: Boolean,
    private val dismissible: Boolean,
    private val onAction: ai.c_2,
    private val selectionState: MutableState<*>,
    private val errorState: MutableState<*>
) {
    /**
     * Recomposes whenever loadingState or titleState change, because their values are read here.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The same modifier value is applied to both the column and the inner box.
        val modifier: Modifier = b0.e2_2.c
        // Prefer the explicitly loaded title, fall back to the album title of the metadata
        val albumTitle = loadingState.value ?: titleState.value?.album?.title
        // The seed has two roles: it sets the title's color and it is passed into
        // ConstrainedLayoutContent.
        val seed = animationSeed
        Column(
            modifier,
            verticalArrangement = b0.j_2.c,
            horizontalAlignment = p1.c_2.B
        ) {
            // A null, empty or whitespace-only title, such as "  ", produces no Text, so the box
            // becomes the column's first child.
            if (!albumTitle.isNullOrBlank()) {
                // With maxLines 1 and basicMarquee, a long title scrolls sideways instead of
                // wrapping. Color(seed.toULong()) takes the seed's bits as the packed Compose
                // color value, so the title color follows animationSeed directly.
                Text(
                    albumTitle,
                    Modifier.basicMarquee().padding(horizontal = 32.dp, vertical = 16.dp),
                    color = Color(seed.toULong()),
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // propagateMinConstraints is false, so the child is not forced up to the box's minimum
            // size.
            Box(
                modifier,
                p1.c_2.e,
                propagateMinConstraints = false
            ) {
                // Constructed from positional arguments, which must keep the order of its
                // constructor parameters. The trailing () invokes it at once, so it composes
                // inside this Box.
                ConstrainedLayoutContent(
                    scrollState,
                    expanded,
                    visible,
                    colors,
                    items,
                    navigator,
                    stateHolder,
                    appContext,
                    contentState,
                    seed,
                    footerContent,
                    animated,
                    theme,
                    onDismiss,
                    offsetState,
                    heightState,
                    enabled,
                    dismissible,
                    onAction,
                    selectionState,
                    errorState
                )()
            }
        }
    }
}
