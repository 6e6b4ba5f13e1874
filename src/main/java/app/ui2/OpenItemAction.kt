package app.ui2

import androidx.navigation.NavHostController
import app.podcast.PodcastInfo

/**
 * A tap on a home podcast (missing from the code in this shape, written from app.ui2.HomeContent's calls
 * `OpenItemAction(navController, kind)`): kind 3 opens a subscribed channel's page, any other kind the podcast's page
 * (a catalog show, the featured and top podcasts' rows, its online page).
 */
fun OpenItemAction(navController: NavHostController, kind: Int): (Any?) -> Unit = fun(item: Any?) {
    if (item is com.obdenix.innertube.models.PodcastItem) return navController.navigate("online_podcast/${item.id}")
    val podcast = item as PodcastInfo
    val id = podcast.browseId ?: podcast.id
    navController.navigate(if (kind == 3) "artist/$id?isPodcastChannel=true" else "podcast/$id")
}
