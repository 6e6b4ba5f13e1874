package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * The code's `ShareButtonContent` (context, kind) as SettingsScreenKt2 calls it, a composable (kind, context): kind 0
 * the app-language row (the app's language page), kind 1 the open-by-default row, run with the caller's composer.
 */
@Composable
fun ShareButtonContent(kind: Int, context: Context) {
    val content = remember(context, kind) { ShareButtonContent(context, kind) }
    content.invoke(currentComposer, 0)
}
