/*
 * Acts as a one-argument callback whose kind picks the branch: kinds 0 and 1 navigate the
 * NavController to a creator's story route, while other kinds read the node's state value and
 * forward the event's a field to k when j() holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.player
import androidx.compose.foundation.text.input.internal.F
import k8.c
import n2.j
import n2.k

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.runtime.MutableState as a3_2
import androidx.navigation.NavController
import n2.w_2
import app.status.StatusCreator
import w1.f0_2
import w1.a

// Kinds 0 and 1 open a status creator's story; any other kind maps a matrix to screen coordinates.
public class StatusClickHandler private constructor(
    @JvmField public val kind: Int,
    @JvmField public val target: Any,
) : Function1<Any, Unit> {

    /**
     * Callers must pass kind 0 or 1, since invoke casts the target according to kind.
     */
    public constructor(target: NavController, kind: Int) : this(kind, target)
    /**
     * Fixed kind 2 sends every call to the else branch.
     */
    public constructor(target: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode) : this(2, target)

    override fun invoke(input: Any): Unit {
        when (kind) {
            0, 1 -> {
                val creator = input as StatusCreator
                val controller = target as NavController
                // A creator id of 42 yields the route "story/42".
                val path = "story/" + creator.id
                NavController.c(controller, path)
            }
            else -> {
                val event = input as f0_2
                // A null state value makes the call a no-op.
                val roster = ((target as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode).F as a3_2<*>).value as w_2?
                if (roster != null) {
                    val active = if (roster.j()) roster else null
                    if (active != null) {
                        active.k(event.a)
                    }
                }
            }
        }
    }
}
