/*
 * Runs one refresh step chosen by kind. 0 replaces the view model's refreshTrigger with the album
 * items of a fetched page, 1 refreshes everything through syncUtils, and any other value syncs
 * everything.
 */
package app.prefs

import app.innertube.ContentFilterRepository
import app.innertube.AlbumItem2

class RefreshCoroutine(
    private var kind: Int,
    private val sortOrder: ContentFilterViewModel
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // kind == 0: keep only the album items of the fetched page; nothing changes on failure.
                val albums = ContentFilterRepository.fetch()
                    .getOrNull()
                    ?.items
                    ?.filterIsInstance<AlbumItem2>()?.map { SongInfo(it.id, it.title, it.thumbnailUrl) } ?: return
                sortOrder.refreshTrigger.value = albums
            }
            1 -> {
                sortOrder.syncUtils.refreshAll()
            }
            else -> sortOrder.syncUtils.syncAll()
        }
    }
}
