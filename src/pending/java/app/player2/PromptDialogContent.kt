/*
 * Holds two layouts, picked by kind, which is fixed by the public constructor that is used. Kind 0
 * emits two g6_2.p buttons: the first toggles dismissState through FlagToggleAction, and the
 * second runs ConfirmClickAction with the view model, dismissState and progressState. Kind 1 emits
 * a layout node holding a minute label and a slider over 5 to 120, both reading progressState, and
 * then a g6_2.k button that runs DialogAction with kind 3. Handlers that capture the view model
 * are rebuilt when its instance changes. The dismiss toggle and the slider lambda are built once.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import androidx.compose.runtime.P
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.k

import app.actions.FlagToggleAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u_2
import com.talvito.ellavan.R
import app.prefs.q8_2
import app.cast.PlayerViewModel
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.g6_2
import app.core3.l9_2
import app.core3.w7_2
import x0.j

class PromptDialogContent private constructor(
    val kind: Int,
    val viewModel: PlayerViewModel,
    val progressState: t2_2,
    val dismissState: MutableState<Boolean>,
) : Function3<Any, u_2, Int, Unit> {
    /**
     * The two public constructors differ only in parameter order. (viewModel, dismissState,
     * progressState) selects kind 0, and (viewModel, progressState, dismissState) selects kind 1,
     * so swapping the two state arguments at a call site switches the layout.
     */
    constructor(
        viewModel: PlayerViewModel,
        dismissState: MutableState<Boolean>,
        progressState: t2_2,
    ) : this(0, viewModel, progressState, dismissState)

    constructor(
        viewModel: PlayerViewModel,
        progressState: t2_2,
        dismissState: MutableState<Boolean>,
    ) : this(1, viewModel, progressState, dismissState)

    override fun invoke(
        scope: Any,
        composer: u_2,
        changed: Int,
    ) {
        if (this.kind == 0) {
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                var dismissAction = composer.rememberedValue()
                val empty = androidx.compose.runtime.p_2.a
                // Built only on the first composition. The toggle captures dismissState, which is
                // a val and so does not change for this instance.
                if (dismissAction == empty) {
                    dismissAction = FlagToggleAction(this.dismissState, 16)
                    composer.updateRememberedValue(dismissAction)
                }
                g6_2.p(dismissAction as () -> Unit, null, false, null, null, null, composableLambda18, composer, 805306374, 510)
                val viewModelChanged = composer.changedInstance(this.viewModel)
                var confirmAction = composer.rememberedValue()
                // The confirm handler also captures dismissState and progressState, but only a
                // change of view model instance triggers a rebuild.
                if (viewModelChanged || confirmAction == empty) {
                    confirmAction = ConfirmClickAction(this.viewModel, this.dismissState, this.progressState, 0)
                    composer.updateRememberedValue(confirmAction)
                }
                g6_2.p(confirmAction as () -> Unit, null, false, null, null, null, composableLambda19, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Column layout holding the minute label, the slider and the confirm button
                val measurePolicy = b0.y_2.a(b0.j_2.c, p1.c_2.B, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = p1.o_2.b
                val materializedModifier = p1.a_2.c(composer, modifier)
                val nodeFactory = p2.g_2.b
                // Starts the layout node, and every path through this branch must reach endNode
                // below to keep the composer's group structure balanced. A new node is created
                // from the factory only while inserting; on recomposition the existing node is
                // reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                // These calls hand the measure policy, the composition local map, the key hash and
                // the materialized modifier to the node, keyed by the p2.g_2 members.
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materializedModifier)
                // The count and the format argument both come from the same conversion of
                // progressState, so the plural form matches the number shown.
                val minutes = ci.b_2.z(this.progressState.j())
                val str = q8_2.P(R.plurals.minute, minutes, arrayOfNulls<Any>(1).apply {
                    this[0] = ci.b_2.z(this@PromptDialogContent.progressState.j())
                }, composer)
                l9_2.b(
                    str, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(da_2.a) as Typography).j, composer, 0, 0, 131070
                )
                b0.d_2.g(composer, b0.e2_2.f(modifier, 16.0f))
                val sliderState = this.progressState.j()
                val valueRange = 5.0f..120.0f
                val sliderModifier = b0.e2_2.d(modifier, 1.0f)
                var onValueChange = composer.rememberedValue()
                val empty = androidx.compose.runtime.p_2.a
                if (onValueChange == empty) {
                    onValueChange = androidx.compose.runtime.r2(this.progressState, 13)
                    composer.updateRememberedValue(onValueChange)
                }
                w7_2.b(
                    sliderState, onValueChange as (Float) -> Unit, sliderModifier, false, valueRange, 22, null, null, null,
                    composer, 197040, 456
                )
                b0.d_2.g(composer, b0.e2_2.f(modifier, 8.0f))
                val viewModelChanged = composer.changedInstance(this.viewModel)
                var confirmAction = composer.rememberedValue()
                if (viewModelChanged || confirmAction == empty) {
                    confirmAction = DialogAction(this.viewModel, this.dismissState, 3)
                    composer.updateRememberedValue(confirmAction)
                }
                g6_2.k(confirmAction as () -> Unit, null, false, null, null, null, null, composableLambda30, composer, 805306368, 510)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
