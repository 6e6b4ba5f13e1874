package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.ui2.ItemSections

/**
 * The home's statuses row (missing from the code, written from app.ui2.HomeContent's call
 * `ComposeBlock(statusItems, navController, statusSongState, statusAlbumState, 11)`): the statuses in the home's row
 * of items ([ItemSections]); the song and album states are the status player's, which the home does not read.
 */
@Composable
fun ComposeBlock(items: List<Any?>, navController: NavHostController, songState: State<Any?>, albumState: State<Any?>, kind: Int) {
    ItemSections(items, navController, kind)
}
