// b0.BoxAligner -> androidx.compose.foundation.layout.BoxScopeInstance (a made-up name for it: instance, with align)
package b0

import androidx.compose.foundation.layout.BoxScope

object BoxAligner {
    @JvmField val instance: BoxScope = v_2.a
}
