/*
 * Serves two callback roles, chosen by constructor argument order: (callback, context) builds kind
 * 0, which reports a language tag and applies its locale; (context, callback) builds kind 1, which
 * keeps access to a picked Uri and reports its string form.
 */
package app.settings

import android.content.Context
import android.net.Uri
import app.input.LambdaDispatcher
import locale.LocaleHelper
import java.util.Locale

class LocaleAndUriCallback private constructor(
    val kind: Int,
    val context: Context,
    val callback: LambdaDispatcher,
) : Function1<Any?, Unit> {
    constructor(context: Context, callback: LambdaDispatcher) : this(1, context, callback)
    constructor(callback: LambdaDispatcher, context: Context) : this(0, context, callback)

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val langTag = receiver as String
                val callback = callback
                val context = context
                // "SYSTEM_DEFAULT" falls back to Locale.getDefault(), while the dispatcher still
                // receives the raw tag.
                val tag = if (langTag == "SYSTEM_DEFAULT") null else langTag
                val locale = if (tag != null) Locale.forLanguageTag(tag) else null
                val nonNullLocale = locale ?: Locale.getDefault()
                callback.invoke(langTag)
                LocaleHelper.applyLocale(context, nonNullLocale)
            }
            else -> {
                // A null Uri skips both the permission request and the dispatcher call.
                val uri = receiver as Uri?
                if (uri != null) {
                    // keep read and write access across restarts
                    context.contentResolver.takePersistableUriPermission(uri, 3)
                    val uriString = uri.toString()
                    callback.invoke(uriString)
                }
            }
        }
    }
}
