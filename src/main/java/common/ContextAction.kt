// Interim: MainScreenContent's name for app.settings.SettingsIntentAction (src/pending/java/common/ContextAction.kt is
// that typealias), which waits in src/pending with the settings screens. Only kind 6, the one MainScreenContent
// uses, is here; this class goes when SettingsIntentAction compiles.
package common

import android.content.Context
import android.content.Intent
import com.talvito.ellavan.ui.screens.recognition.RecognizeMusicDialogActivity

/** SettingsIntentAction's kind 6: the home button's click opens the music recognizer. */
class ContextAction(private val context: Context, private val intentAction: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (intentAction == 6) context.startActivity(Intent(context, RecognizeMusicDialogActivity::class.java))
        return Unit
    }
}
