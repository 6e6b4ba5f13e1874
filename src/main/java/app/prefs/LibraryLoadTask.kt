package app.prefs

import kotlinx.coroutines.CoroutineScope

/**
 * The load MainActivityTask kind 2 starts for an automatic playlist, on [owner]'s scope. Kind 0 (LIKE): the account's
 * liked songs come into the library (SyncUtils.syncLikedSongs). Kind 1 (UPLOADED): the code holds no load of the
 * account's uploaded songs (SyncUtils has none, and CollectionViewModel.syncPlaylist syncs only the liked list).
 */
class LibraryLoadTask(private val owner: LibraryViewModel, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.syncUtils.syncLikedSongs()
            else -> throw UnsupportedOperationException("LibraryLoadTask kind $kind: no load of uploaded songs in the code")
        }
    }
}
