package app.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/**
 * What [PlaylistListContent] shows while the library holds no playlist (missing from the code, written from its
 * call): the code's placeholder (app.ui) with the playlist icon, as the code's other library lists show theirs.
 */
@Composable
fun EmptyPlaceholder() {
    app.ui.EmptyPlaceholder(R.drawable.queue_music, stringResource(R.string.library_playlist_empty))
}
