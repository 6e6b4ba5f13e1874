/*
 * Each time it is invoked with a DisposableEffectScope, registers an auth-state listener built
 * from userState and mode on the FirebaseAuth instance. It returns an object holding that auth
 * instance and listener.
 */
package app.settings

import com.google.firebase.auth.FirebaseAuth
import com.talvito.ellavan.MainActivity

internal class AuthStateEffect(
    val auth: FirebaseAuth,
    val userState: androidx.compose.runtime.d1_2,
    val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as androidx.compose.runtime.DisposableEffectScope
        when (mode) {
            0 -> {
                // The two modes differ only in the listener's mode and the leading number passed,
                // 2 or 28.
                val listener = AuthStateListener(userState, 0)
                auth.addAuthStateListener(listener)
                return androidx.compose.foundation.lazy.layout.q1_2(2, auth, listener)
            }
            else -> {
                val i = MainActivity.NONE
                val listener = AuthStateListener(userState, 1)
                auth.addAuthStateListener(listener)
                return androidx.compose.foundation.lazy.layout.q1_2(28, auth, listener)
            }
        }
    }
}
