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

/** A curated playlist of the app's catalog. */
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

/**
 * The app's curated playlists (the "ellavan_playlists" list): the catalog's, the offline catalog subset's where the
 * catalog can't be reached ([MusicRepository.loadCuratedPlaylists]), under the search options the settings hold.
 */
suspend fun MusicRepository.getLocalPlaylists(): List<LocalPlaylist> =
    loadCuratedPlaylists(ConnectionCheck.resolve(context)).map { LocalPlaylist(it.id, it.title, it.thumbnail) }

/** [ContentColors.launchInLifecycle] for this ViewModel: runs [block] with the content filter in force, again on each change. */
fun ViewModel.launchInLifecycle(block: suspend (ContentFilterConfig) -> Unit): Job =
    ContentColors.launchInLifecycle(this, block)
