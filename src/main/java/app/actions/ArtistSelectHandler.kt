/*
 * Turns an artist id into a navigation step. Invoking the handler pushes that artist's route on
 * the held controller through MediaUtils, with false as the third argument, and only then calls
 * the completion callback.
 */
package app.actions

import app.playback.ui.MediaUtils
import androidx.navigation.NavController
/** Navigates to the selected artist, then runs [onDone]. */

class ArtistSelectHandler(

    val repository: NavController,

    val onDone: () -> Unit,

    val type: Int

) : (String) -> Unit {



    override fun invoke(artistId: String) {

        // Type 0 and every other value take identical steps, so type never changes the outcome.
        when (type) {

            0 -> {



                MediaUtils.pushArtistRoute(



                    repository,



                    artistId,



                    false



                )



                onDone()



            }

            else -> {



                MediaUtils.pushArtistRoute(



                    repository,



                    artistId,



                    false



                )



                onDone()



            }

        }

    }

}
