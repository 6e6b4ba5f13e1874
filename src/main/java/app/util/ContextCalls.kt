package app.util

import android.content.Context

// The forms SettingsIntentAction calls (context first): they hand on to the Context extensions of ContextExtensionsKt.

fun openUrl(context: Context, url: String) = context.openUrl(url)

fun copyToClipboard(context: Context, label: CharSequence, text: CharSequence, messageResId: Int) =
    context.copyToClipboard(label, text, messageResId)
