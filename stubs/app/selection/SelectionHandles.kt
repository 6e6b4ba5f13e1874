// Compose selection-handle internals under made-up names (app.input.LambdaDispatcher kind 12 sets the cursor handle's
// semantics): the handle's state, its anchor, the semantics value and its key. Called members only.
package app.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.textfield.HandleKind

enum class HandleAnchor { Left, Middle, Right }

class CursorHandleState(var position: Offset = Offset.Zero)

data class HandleInfo(val handle: HandleKind, val position: Offset, val anchor: HandleAnchor, val visible: Boolean)

val handleInfoKey = SemanticsPropertyKey<HandleInfo>("SelectionHandleInfo")
