/*
 * Wraps a State as a no-argument function that rereads the value on every call and converts it
 * according to a fixed index.
 */
package app.settings

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
/**
 * Select a specific property from State object
 */
class StateSelector(private val state: State<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        val value = state.value
        return when (index) {
            0 -> (value as Number).toFloat()
            1 -> (value as Number).toFloat()
            2 -> (value as List<*>).filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            3 -> value as v1.a_2
            4 -> value as v1.a_2
            5 -> (value as Number).toFloat()
            6 -> (value as Number).toFloat()
            // Index 7 and any other index turn the number into a flag: 2 gives true, 0 or -1
            // false; a value of the wrong type throws ClassCastException.
            7 -> (value as Number).toFloat() > 0f
            else -> (value as Number).toFloat() > 0f
        }
    }
}
