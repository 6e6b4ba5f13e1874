/*
 * Runs one database write chosen by kind. Kind 0 inserts a local PlaylistEntity built from the two
 * strings and the current time. Kinds 1 and above update an artist's thumbnail through a raw
 * SQLite statement.
 */
package app.ui

import androidx.sqlite.SQLiteConnection
import app.db.entities.PlaylistEntity
import app.database.migration.AppDatabase
import java.time.LocalDateTime

class ThumbnailUpdater(
    val kind: Int,
    val thumbnailUrl: String,
    val artistId: String,
) : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        when (kind) {
            0 -> (receiver as AppDatabase).dao.insert(
                PlaylistEntity(
                    name = thumbnailUrl,
                    thumbnailUrl = artistId,
                    isLocal = true,
                    createdAt = LocalDateTime.now(),
                )
            )

            1 -> {
                val statement = (receiver as SQLiteConnection).prepare(
                    "UPDATE artist SET thumbnailUrl = ? WHERE id = ? AND (thumbnailUrl IS NULL OR thumbnailUrl = '')"
                )
                try {
                    // Bind indices start at 1, matching the order of the placeholders.
                    statement.bindText(1, thumbnailUrl)
                    statement.bindText(2, artistId)
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
            }

            else -> {
                val statement = (receiver as SQLiteConnection).prepare(
                    "UPDATE artist SET thumbnailUrl = ? WHERE id = ?"
                )
                try {
                    statement.bindText(1, thumbnailUrl)
                    statement.bindText(2, artistId)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        return Unit
    }
}
