package app.player

import androidx.compose.runtime.Composer
import app.prefs.SavedCreatorStatuses

/** The saved-status player's page that is not settled: [showPreview] of the creator's statuses. */
object StatusPagePreview {
    fun render(item: SavedCreatorStatuses?, composer: Composer, changed: Int) = showPreview(item, composer, changed)
}
