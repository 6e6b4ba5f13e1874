/*
 * Replays one LabeledComponent call as a composable lambda with the captured arguments.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.component.LabeledComponent

internal class ComponentInvoker(
    private val holder: ComponentHolder,
    private val label: String,
    private val callbacks: ComponentCallbacks,
    private val flags: Int,
    private val onClick: ComponentAction,
    private val changed: Int,
    private val extra: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored. The stored changed value is passed with its lowest
        // bit forced on.
        LabeledComponent(holder, label, callbacks, flags, onClick, composer, changed or 1, extra)
    }
}
