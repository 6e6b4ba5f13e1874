/*
 * Adapts the held y_2 into a no-argument callback that calls its d().
 */
package app.ui

import k8.y_2
import k8.d

class ClearActionReference(
    val searchState: y_2
) : Function0<Unit> {
    override fun invoke() {
        searchState.d()
    }
}
