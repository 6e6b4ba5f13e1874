/*
 * Suspending producer that reads a single emission from a database flow and writes it into the
 * produced state, picking the album or song query from index.
 */
package app.ui

import app.database.migration.AppDatabase
import app.model.AlbumItem
import app.model.DownloadItem
import app.model.SongItem
import kotlinx.coroutines.flow.first

// Loads the album or song behind [source] once and publishes it to the produced state.
class StateSyncCoroutine(val source: DownloadItem, val viewModel: AppDatabase, val index: Int) :
   suspend (androidx.compose.runtime.s1_2) -> Unit {
   override suspend operator fun invoke(scope: androidx.compose.runtime.s1_2) {
      // Indexes 0 and 2 run the same album query, and every other index runs the song query.
      when (this.index) {
         // When the source is not the type the index expects, the state is left unchanged.
         0 -> if (this.source is AlbumItem) {
            scope.value = (this.viewModel.getAlbumFlow((this.source as AlbumItem).albumId).first() as Any?);
         }

         2 -> if (this.source is AlbumItem) {
            scope.value = (this.viewModel.getAlbumFlow((this.source as AlbumItem).albumId).first() as Any?);
         }

         else -> if (this.source is SongItem) {
            // first() suspends until the flow emits, then stops collecting.
            scope.value = (this.viewModel.songDao.getSongFlow((this.source as SongItem).songId).first() as Any?);
         }
      }

   }
}
