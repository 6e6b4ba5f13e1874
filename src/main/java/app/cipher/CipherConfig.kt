package app.cipher

import android.content.Context

/** The cipher configuration's holder: the context its cached remote configuration (`files/cipher_cache`) is read with (app.player.LazyValueFactory kind 19). */
object CipherConfig {
    @JvmStatic var context: Context? = null
}
