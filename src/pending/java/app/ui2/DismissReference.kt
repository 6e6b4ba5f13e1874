/*
 * Turns a bound method reference into a plain callback whose action is fixed by the integer kind,
 * not by the name or signature passed to the superclass.
 */
package app.ui2

import app.prefs.GenreDetailViewModel
import app.prefs.PrefsHandler
import app.prefs.SettingsViewModel
import app.ui.DialogState

// Bound reference to a no-argument method; `kind` selects the receiver's type and the call.
class DismissReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    override fun invoke() {
        when (kind) {
            21, 22 -> (receiver as PrefsHandler).trigger()
            27 -> (receiver as GenreDetailViewModel).loadGenre()
            28 -> (receiver as SettingsViewModel).reload()
            else -> (receiver as DialogState).setVisible(false)
        }
    }
}
