/*
 * Emits two g6_2.h items, each with its own remembered QueueItemActions for the same viewModel,
 * player and index. The first uses kind 0 and the second kind 1.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import androidx.compose.runtime.h

import androidx.compose.runtime.u_2
import app.cast.PlayerViewModel
import app.core3.g6_2
import b0.a

class MediaMetadataListContent(
    val viewModel: PlayerViewModel,
    val player: z5.d0_2,
    val index: Int,
) : Function3<b0.b2_2, u_2, Int, Unit> {
    override fun invoke(
        scope: b0.b2_2,
        composer: u_2,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The non-short-circuit or runs all three checks every time, which keeps the
            // composer's stored slots aligned across recompositions. A change to any of the three
            // inputs replaces the handler.
            val argsChanged = composer.changedInstance(viewModel) or composer.changedInstance(player) or composer.changed(index)
            var firstAction = composer.rememberedValue()
            val empty = androidx.compose.runtime.p_2.a
            // Recreate the click handler only when its inputs changed
            if (argsChanged || firstAction == empty) {
                firstAction = QueueItemActions(viewModel, player, index, 0)
                composer.updateRememberedValue(firstAction)
            }
            g6_2.h(firstAction as () -> Unit, null, false, null, null, composableLambda34, composer, 1572864, 62)
            // The second handler checks the inputs again against its own slots, so both handlers
            // are rebuilt together when any input changes.
            val argsChangedAgain = composer.changedInstance(viewModel) or composer.changedInstance(player) or composer.changed(index)
            var secondAction = composer.rememberedValue()
            if (argsChangedAgain || secondAction == empty) {
                secondAction = QueueItemActions(viewModel, player, index, 1)
                composer.updateRememberedValue(secondAction)
            }
            g6_2.h(secondAction as () -> Unit, null, false, null, null, composableLambda35, composer, 1572864, 62)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
