/*
 * Starts a download for every listed song. Type decides how downloads is read: as SongItem values,
 * each wrapped in a DownloadAllContinuation, or as SongEntity values, each wrapped in a
 * SongUpdater with code 2 or 4. Every wrapper is launched as its own coroutine in scope.
 */
package app.actions

import app.db.entities.SongEntity
import app.cast.DownloadController
import app.library.SongItem
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Resets [loading], then launches one coroutine per item in [downloads]. */

class DownloadAllAction(

    val type: Int,

    val loading: MutableState<Boolean>,

    val downloads: MutableState<*>,

    val downloadController: DownloadController,

    val scope: CoroutineScope

) : () -> Unit {



    override fun invoke() {

        when (type) {

            0 -> {



                loading.value = false



                // The cast checks only that the value is a List, so elements of another type throw
                // ClassCastException when the loop reads them, and a null value throws at the cast
                // itself.
                for (item in downloads.value as List<SongItem>) {



                    val fn = DownloadAllContinuation(



                        downloadController,



                        item,



                        null,



                        0



                    )



                    // Launches are not awaited, so invoke returns as soon as the last coroutine is
                    // started.
                    scope.launch(block = fn)



                }

            }



            1 -> {



                loading.value = false



                // The cast admits a null list, but !! then rejects it with NullPointerException
                // before any launch.
                for (entity in (downloads.value as List<SongEntity>?)!!) {



                    val s = SongUpdater(



                        downloadController,



                        entity,



                        null,



                        2



                    )



                    scope.launch(block = s)



                }

            }

            else -> {



                // Every type other than 0 and 1 lands here, and it differs from type 1 only in
                // passing code 4 to SongUpdater.
                loading.value = false



                for (entity in (downloads.value as List<SongEntity>?)!!) {



                    val s = SongUpdater(



                        downloadController,



                        entity,



                        null,



                        4



                    )



                    scope.launch(block = s)



                }

            }

        }

    }

}
