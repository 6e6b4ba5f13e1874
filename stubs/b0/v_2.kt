// b0.v_2 -> androidx.compose.foundation.layout.BoxScopeInstance (a = INSTANCE; Java callers use the real object by jrename type rows)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance

object v_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}
