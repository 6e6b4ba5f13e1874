package app.prefs

import androidx.lifecycle.ViewModel
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import com.talvito.ellavan.utils.ContentFilterConfig
import kotlinx.coroutines.Job

/** A community playlist of the catalog; the catalog gives no subscriber count, so [subscribers] is null there. */
data class CommunityPlaylist(val id: String, val title: String, val thumbnail: String?, val subscribers: String?)

/** The community playlists a catalog search found. */
data class CommunityPlaylists(val playlists: List<CommunityPlaylist>)

/** A playlist of the offline catalog subset on this device. */
data class LocalPlaylist(val id: String, val name: String, val imageUrl: String?)

/**
 * The community playlists a catalog search for [query] finds (a null query searches for everything),
 * under the search options the settings hold.
 */
suspend fun MusicRepository.searchCommunityPlaylists(query: String?): CommunityPlaylists {
    val response = searchCached(limit = 50, query = query.orEmpty(), options = ConnectionCheck.resolve(context))
    return CommunityPlaylists(
        response.categories.communityPlaylists
            .filter { it.id.isNotBlank() }
            .distinctBy { it.id }
            .map { CommunityPlaylist(it.id, it.title, it.thumbnail, null) }
    )
}

/** The playlists of the offline catalog subset on this device (none while no subset is there), under the search options the settings hold. */
suspend fun MusicRepository.getLocalPlaylists(): List<LocalPlaylist> {
    val options = ConnectionCheck.resolve(context)
    return offlineReads.curatedPlaylists(options.primaryFilter, options.secondaryFilter)?.playlists.orEmpty()
        .filter { it.id.isNotBlank() }
        .distinctBy { it.id }
        .map { LocalPlaylist(it.id, it.title, it.thumbnail) }
}

/** [ContentColors.launchInLifecycle] for this ViewModel: runs [block] with the content filter in force, again on each change. */
fun ViewModel.launchInLifecycle(block: suspend (ContentFilterConfig) -> Unit): Job =
    ContentColors.launchInLifecycle(this, block)
