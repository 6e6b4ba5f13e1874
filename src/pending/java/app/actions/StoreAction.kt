/*
 * Builds receiver lambdas that run later. One inserts a named record into the database, and two
 * set up accessibility semantics that forward a click to a callback.
 */
package app.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import app.database.migration.AppDatabase
import app.db.entities.NamedEntity
import app.paging.MediaMetadata

/**
 * metadata is invoked only when the returned lambda runs, so the id is read at insert time.
 */
private fun StoreAction(metadata: () -> MediaMetadata, name: String): AppDatabase.() -> Unit = {
    dao.insert(NamedEntity(metadata().id, name))
}

/**
 * traversalIndex 1f orders this node after siblings left at the default 0.
 */
private fun SquareAction(songId: String, onAction: () -> Unit): SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = 1f
    contentDescription = songId
    onClick {
        onAction()
        // Returning true reports the click as handled.
        true
    }
}

private fun RemoveAction(songId: String, onAction: () -> Unit): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = songId
    onClick {
        onAction()
        true
    }
}
