package androidx.datastore.migrations

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * An app callback R8 named under this library package: the saved-status player's copy buttons, kinds 1 (the
 * caption's) and 2 (a text status's): [text] goes to the clipboard.
 */
class a_2(private val context: Context, private val kind: Int, private val text: String) : () -> Unit {
    override fun invoke() {
        if (kind != 1 && kind != 2) error("a_2: no kind $kind")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        Toast.makeText(context, android.R.string.copy, Toast.LENGTH_SHORT).show()
    }
}
