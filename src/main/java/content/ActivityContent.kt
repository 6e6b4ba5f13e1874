package content

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import app.ui.content.RecognitionScreens
import app.viewmodels.AudioInputViewModel

/**
 * The content an activity sets (the body of its composable lambda), chosen by [kind]:
 * 0 = the music recognition dialog of `RecognizeMusicDialogActivity` (closing it finishes the activity;
 * playing the found song opens it in the app by its watch link).
 */
class ActivityContent(private val activity: ComponentActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> run(composer) { RecognitionDialog() }
            else -> throw IllegalArgumentException("No activity content of kind $kind")
        }
    }

    @Composable
    private fun RecognitionDialog() {
        val model = ViewModelProvider(activity)[AudioInputViewModel::class.java]
        MaterialTheme {
            RecognitionScreens.Dialog(
                model = model,
                onClose = { activity.finish() },
                onPlay = { song ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(song.shareLink)).setPackage(activity.packageName)
                    try {
                        activity.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                    activity.finish()
                },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
