/*
 * Routes a tapped text link by kind: kind 0 passes the payload string to a callback, and any other
 * kind opens an artist route through a NavController.
 */
package app.status

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.navigation.NavController
import app.db.entities.Artist
import app.playback.ui.MediaUtils.pushArtistRoute
import app.song.SongRef
import app.song.artistId

class StatusActionHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : LinkInteractionListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(it: LinkAnnotation) {
        // The kind decides how target and payload are cast, so they must match it. For example,
        // kind 1 needs a NavController and an Artist; a mismatched pair throws ClassCastException
        // on click.
        when (kind) {
            0 -> {
                (target as (String) -> Unit).invoke(payload as String)
            }

            1 -> {
                pushArtistRoute(target as NavController, (payload as Artist).id, false)
            }

            else -> {
                pushArtistRoute(target as NavController, (payload as SongRef).artistId, false)
            }
        }
    }
}
