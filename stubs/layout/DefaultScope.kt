// androidx.compose.foundation.layout.ColumnScopeInstance (internal to foundation-layout): the scope a Column's content runs in
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

/** The column scope ComposeBlock kind 0 hands the dialog body it wraps (a ColumnScope content lambda). */
val DefaultScope: ColumnScope = ColumnScopeInstance
