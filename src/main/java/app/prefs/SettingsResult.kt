package app.prefs

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * SettingsIntentAction's kind 3, the one kind that returns its result (missing; nothing in the code calls kind 3, so
 * only its name and its neighbours tell what it does): it opens the app's own system settings page, as the kinds
 * beside it open theirs, and returns the launch's [Result] (a failure when no such page is there).
 */
fun handleSettingsResult(context: Context): Result<Unit> = runCatching {
    context.startActivity(
        Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
