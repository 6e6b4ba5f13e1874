/*
 * Reacts to callback results by mode, writing into two shared MutableState holders whose roles
 * differ per mode: a pick state and value, an album and its tracks, filtered text and an error
 * flag, or a chosen Uri.
 */
package app.settings

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.artist.IdleState
import app.db.entities.AlbumDetails
import app.database.migration.AppDatabase
import com.yalantis.ucrop.UCrop
import picker.PickResult
import picker.Started
import picker.Pending
import picker.Success

class ResultHandler(
    private val target: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit = when (mode) {
        0 -> {
            val r0 = p0 as PickResult
            // Started resets target to IdleState, Pending changes nothing, and Success stores its
            // value in pending; any other PickResult throws.
            if (r0 is Started) {
                target.value = IdleState
            } else if (r0 !is Pending) {
                if (r0 !is Success) {
                    throw NoWhenBranchMatchedException()
                }
                pending.value = r0.value
            }
        }

        1 -> {
            val t = (p0 as AppDatabase)
            // Both holders must already be filled, since a null value throws on the non-null
            // assertions.
            val albumForTracks = (target.value as AlbumDetails?)!!
            val stashedTracks = (pending.value as List<*>?)!!
            t.insertAlbumDetails(albumForTracks, stashedTracks)
        }

        2 -> {
            val r = p0 as PickResult
            if (r is Started) {
                target.value = IdleState
                // Unlike mode 0, Started also clears pending.
                pending.value = null
            } else if (r !is Pending) {
                if (r !is Success) {
                    throw NoWhenBranchMatchedException()
                }
                pending.value = r.value
            }
        }

        3 -> { // keeps only digits and flags values outside 50..120
            val newDigits = (p0 as String).filter { it.isDigit() }
            target.value = newDigits
            // Reads back the filtered text: "a7b5" becomes "75", which is in range, so the flag is
            // false; an empty string or "130" sets it to true.
            val newBalance = (target.value as String).toIntOrNull()
            pending.value = newBalance == null || newBalance !in 50..120
        }

        else -> {
            val activityResult = p0 as ActivityResult
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, uses the crop output, or else the Uri in pending; with neither,
                // target stays unchanged.
                val uri = activityResult.data?.let { UCrop.getOutput(it) } ?: pending.value as Uri?
                if (uri != null) {
                    target.value = uri
                }
            }
        }
    }
}
