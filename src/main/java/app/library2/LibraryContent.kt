package app.library2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * The library tab's list (LibraryScreen): the header item, then the row of cards (songs, videos, podcasts, status)
 * with their counts, built by the lowered [LazyListContent]. The arguments come in LibraryScreen's order: the
 * recent-download count shows on the songs card, the download count on the videos card, the database items on the
 * podcasts card and the download status on the status card; showInfo picks the video-songs title (and drops the
 * status card), showLabels hides the podcasts card.
 */
fun LazyListScope.libraryContent(
    navController: NavController,
    showInfo: Boolean,
    showLabels: Boolean,
    recentDownloads: Any?,
    downloadCount: Any?,
    databaseItems: Any?,
    downloadStatus: Any?,
) {
    LazyListContent(
        navController as NavHostController,
        showInfo,
        showLabels,
        mutableStateOf(recentDownloads as Int),
        mutableStateOf(downloadCount as Int),
        mutableStateOf(databaseItems as Int),
        mutableStateOf(downloadStatus as Int),
    ).invoke(this)
}
