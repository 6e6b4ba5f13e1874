/*
 * When invoked, opens the artist of the given GlanceElement through viewModel.artistNavigation by
 * passing the artist's id. Both mode branches run the same steps, so every mode value leads to one
 * open call.
 */
package app.ui2

import app.prefs.LibraryViewModel3
import app.db.entities.GlanceElement

public class ArtistOpenAction(
    @JvmField public val viewModel: LibraryViewModel3,
    @JvmField public val element: GlanceElement,
    @JvmField public val mode: Int
) : () -> Unit {
    public override fun invoke() {
        when (this.mode) {
            0 -> {
                val artistId = this.element.artist.id
                viewModel.artistNavigation.open(artistId)
            }
            else -> {
                val item = this.element
                val artistId = item.artist.id
                viewModel.artistNavigation.open(artistId)
            }
        }
        return Unit
    }
}
