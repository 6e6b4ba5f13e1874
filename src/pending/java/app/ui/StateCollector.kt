/*
 * Runs FirstValueLambda on the IO dispatcher for a produceState scope, but only when the target is
 * an AlbumItem; any other DownloadItem returns at once without touching the scope.
 */
package app.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xe.AlbumItem
import xe.DownloadItem
import app.database.migration.AppDatabase

class StateCollector(
    val target: DownloadItem,
    val database: AppDatabase,
    val variant: Int
) {

    suspend operator fun invoke(scope: ProduceStateScope<*>) {
        if (target !is AlbumItem) return
        withContext(Dispatchers.IO) {
            FirstValueLambda(scope, database, target, null, variant).invoke()
        }
    }
}
