package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/**
 * A home section's title (missing from the code, written from app.ui2.HomeContent's calls `SectionTitle(navController,
 * kind)`): the section's name with an arrow; a tap opens the section whole through [NavigationAction], whose kinds
 * name each section's route (a "home_see_all/..." page, or the section's own screen: latest releases, genres, the
 * curated playlists, statuses).
 */
@Composable
fun SectionTitle(navController: k8.y_2, kind: Int) {
    val (titleRes, routeKind) = when (kind) {
        2 -> R.string.featured_playlists to 14
        3 -> R.string.keep_listening to 21
        4 -> R.string.forgotten_favorites to 17
        5 -> R.string.featured_artists to 11
        6 -> R.string.genres to 19
        7 -> R.string.featured_albums to 15
        8 -> R.string.top_video_artists to 13
        9 -> R.string.podcast_genres to 18
        10 -> R.string.quick_picks to 22
        11 -> R.string.statuses to 20
        12 -> R.string.latest_releases to 12
        else -> R.string.ellavan_playlists to 16
    }
    SectionTitleRow(titleRes) { NavigationAction(navController, routeKind)() }
}

/** A home section's title row: the name [titleRes] and an arrow; a tap runs [onClick]. */
@Composable
internal fun SectionTitleRow(titleRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        Icon(painterResource(R.drawable.arrow_forward), contentDescription = null)
    }
}
