/*
 * When invoked, selects the artist of the given GlanceElement by id through
 * viewModel.artistSelection. Mode 0 and every other mode run identical steps, so each invocation
 * makes exactly one select call.
 */
package app.ui2

import app.db.entities.GlanceElement
import app.prefs.ArtistListViewModel

public class ArtistSelectAction(
    @JvmField public val viewModel: ArtistListViewModel,
    @JvmField public val element: GlanceElement,
    @JvmField public val mode: Int
) : () -> Unit {
    public override fun invoke() {
        when (this.mode) {
            0 -> {
                val artistId = this.element.artist.id
                viewModel.artistSelection.select(artistId)
            }
            else -> {
                val item = this.element
                val artistId = item.artist.id
                viewModel.artistSelection.select(artistId)
            }
        }
        return Unit
    }
}
