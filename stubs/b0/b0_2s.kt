// b0.b0_2s -> androidx.compose.foundation.layout.ColumnScopeInstance (a = the instance), for the Kotlin readers of b0.b0_2.a: a typealias (b0.b0_2) cannot hold statics
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

object b0_2s {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}
