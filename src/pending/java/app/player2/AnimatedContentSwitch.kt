/*
 * Holds reusable composable lambdas: a gradient backdrop and text styles for title, artists and
 * label inside animated content, plus placeholder items for lazy grids and lists. A factory value
 * forwards its arguments to a constructor. Each lambda can be passed where a content slot of the
 * matching receiver type is expected.
 */
package app.player2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.prefs.ListItemPlaceholder
import app.ui.compose2.GridItemPlaceholder
import app.ui2.GridItemType
import kotlin.coroutines.CoroutineContext

/**
 * Gradient backdrop built from the given colors, darkened by a translucent overlay.
 */
val gradientBackdrop: @Composable AnimatedContentScope.(List<Color>) -> Unit = { colors ->
    if (colors.isNotEmpty()) {
        // gradientColorStops turns the colors into an array that is spread as the stops of a
        // top-to-bottom gradient. A 20% black layer is then painted over it. An empty list draws
        // nothing.
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(*gradientColorStops(colors)))
                .background(Color.Black.copy(alpha = 0.2f), RectangleShape)
        )
    }
}

/**
 * Single-line scrolling title.
 */
val animatedTitle: @Composable AnimatedContentScope.(String) -> Unit = { title ->
    Text(
        text = title,
        modifier = Modifier.basicMarquee(),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Single-line artists text.
 */
val animatedArtists: @Composable AnimatedContentScope.(String) -> Unit = { artists ->
    Text(
        text = artists,
        color = MaterialTheme.colorScheme.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * White medium-weight label text. It has no maxLines or overflow setting, so long labels wrap
 * instead of being cut off.
 */
val animatedLabel: @Composable AnimatedContentScope.(String) -> Unit = { label ->
    Text(
        text = label,
        color = Color.White,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Passes its four arguments unchanged, in the same order, to the u0.n_2 constructor and returns
 * the new instance.
 */
val stateFactory: (CoroutineContext, Context, u0.q_2, h3.b_2) -> u0.n_2 =
    { coroutineContext, context, config, density -> u0.n_2(coroutineContext, context, config, density) }

/**
 * The Int parameter (the item index) is ignored; every cell shows the SONG placeholder.
 */
val songGridPlaceholder: @Composable LazyGridItemScope.(Int) -> Unit = {
    GridItemPlaceholder(type = GridItemType.SONG)
}

/**
 * The index is ignored; every cell shows the ALBUM placeholder.
 */
val albumGridPlaceholder: @Composable LazyGridItemScope.(Int) -> Unit = {
    GridItemPlaceholder(type = GridItemType.ALBUM)
}

/**
 * The index is ignored; every cell shows the ARTIST placeholder.
 */
val artistGridPlaceholder: @Composable LazyGridItemScope.(Int) -> Unit = {
    GridItemPlaceholder(type = GridItemType.ARTIST)
}

/**
 * The index is ignored; every row is a plain ListItemPlaceholder.
 */
val listItemPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
    ListItemPlaceholder()
}

/**
 * Renders the same ListItemPlaceholder as listItemPlaceholder, with the index ignored.
 */
val loadingListItemPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
    ListItemPlaceholder()
}
