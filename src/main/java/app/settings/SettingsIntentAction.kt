/*
 * Runs one of several fixed actions when invoked, chosen by the integer intentAction given at
 * construction: opening system settings pages for this package, opening or copying a download
 * link, or starting the music recognition activity. The object is itself a no-argument function,
 * so it can be passed wherever a callback returning Any? is expected. Only case 3 yields a value
 * of its own, and every other case returns Unit.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.prefs.handleSettingsResult
import app.util.copyToClipboard
import app.util.openUrl
import com.talvito.ellavan.R
import com.talvito.ellavan.ui.screens.recognition.RecognizeMusicDialogActivity

/** Settings action picked by [intentAction]: opens a system settings page, a link or the music recognizer. */
public class SettingsIntentAction(
    private val context: Context,
    private val intentAction: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.intentAction) {
            0 -> {
                val intent: Intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
                // Cases 0, 7, 8 and the default add this flag to their intent, while cases 1, 2
                // and 6 start their activity without it.
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            1 -> {
                // The package: URI names this app as the subject of the locale page.
                val intent: Intent = Intent("android.settings.APP_LOCALE_SETTINGS", Uri.parse("package:" + context.packageName))
                context.startActivity(intent)
            }
            2 -> {
                // On API 29 and later the open-by-default page is opened, and older releases fall
                // back to the details page for the same package.
                if (Build.VERSION.SDK_INT >= 29) {
                    val intent: Intent = Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS")
                    intent.data = Uri.parse("package:" + context.packageName)
                    context.startActivity(intent)
                } else {
                    val intent: Intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + context.packageName)
                    context.startActivity(intent)
                }
            }
            3 -> {
                // Returns whatever handleSettingsResult gives, the only case whose value reaches
                // the caller.
                return handleSettingsResult(context)
            }
            4 -> {
                openUrl(context, "https://dalratia.org/#downloads")
            }
            5 -> {
                val label: String = "DalraTia"
                // Same link as case 4, copied with the label above and the link_copied toast
                // resource passed to copyToClipboard.
                val text: String = "https://dalratia.org/#downloads"
                val toastId: Int = R.string.link_copied
                copyToClipboard(context, label, text, toastId)
            }
            6 -> {
                context.startActivity(Intent(context, RecognizeMusicDialogActivity::class.java))
            }
            // Cases 7, 8 and the default wrap the launch in runCatching, so a failure to start is
            // dropped and Unit is still returned, while in the other cases an exception from
            // startActivity reaches the caller.
            7 -> runCatching {
                val intent: Intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                intent.data = Uri.parse("package:" + context.packageName)
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            8 -> runCatching {
                val intent: Intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                intent.data = Uri.parse("package:" + context.packageName)
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            else -> runCatching {
                // Any other code, negatives included, falls back to the accessibility page that
                // case 0 opens.
                context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(268435456))
            }
        }
        return Unit
    }
}
