/*
 * Runs a podcast write against the database passed as the argument, chosen by kind. Kinds 0 and 1
 * both store a copy of the podcast with bookmarkedAt cleared through the data source, and any
 * other kind hands the unchanged podcast to savePodcast.
 */
package app.artist

import app.database.migration.AppDatabase
import app.db.entities.Podcast
import app.prefs.dataSource

class DbPlaylistLambda(
    private val item: Podcast,
    private val kind: Int,
) : Function1<Any?, Unit?> {
    /**
     * The argument is cast to AppDatabase, so any other type throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 ->
                {
                    val db = o as AppDatabase
                    val entity = this.item
                    val dataSource = db.dataSource
                    val cleared = entity.copy(bookmarkedAt = null)
                    dataSource.updatePodcast(cleared)
                    return Unit
                }
            1 ->
                {
                    val db = o as AppDatabase
                    val entity = this.item
                    val dataSource = db.dataSource
                    val cleared = entity.copy(bookmarkedAt = null)
                    dataSource.updatePodcast(cleared)
                    return Unit
                }
            else ->
                {
                    val db = o as AppDatabase
                    val entity = this.item
                    db.savePodcast(entity)
                    return Unit
                }
        }
    }
}
