package app.ui.releases

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import app.ui.MediaGridItem
import app.ui.MediaInfo
import com.talvito.ellavan.evvevel.LatestRelease
import kotlinx.coroutines.CoroutineScope

/**
 * The home's row of latest releases (missing from the code, written from app.ui2.HomeContent's call): one card per
 * release (its title, artist and cover); a tap acts as on the latest releases' page (HomeComposables.openRelease: a
 * single with a sample plays, another release opens its album).
 */
@Composable
fun EvveVelRow(
    items: List<Any?>,
    navController: NavHostController,
    player: PlayerViewModel,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    scope: CoroutineScope,
) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(items) { item ->
            val release = item as LatestRelease
            val info = MediaInfo(
                MediaInfo.Kind.ALBUM, release.browseId, release.title, release.artistName, release.thumbnail,
                "album/${release.browseId}", listOf(com.talvito.ellavan.R.string.view_artist to "artist/${release.artistId}"), null,
            )
            MediaGridItem(info, onClick = { app.ui2.HomeComposables.openRelease(release, navController, player) })
        }
    }
}
