/*
 * Configures navigation options. Both kinds call the builder's a with a value read from host and a
 * MappingFunction1, differing only in its argument, 15 or 17. Both kinds then set launchSingleTop
 * and set restoreState to the inverse of invert.
 */
package app.core4

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.core3.MappingFunction1

public class NavigateAction(private val host: NavController, private val invert: Boolean, private val kind:Int) : (NavOptionsBuilder) -> Unit {
    public override operator fun invoke(navOptionsBuilder:NavOptionsBuilder) {
        when (kind) {
            0 -> {
                navOptionsBuilder.a(host.b.i().f.a, MappingFunction1(15))
                navOptionsBuilder.launchSingleTop = true
                // restoreState is true unless invert is set.
                navOptionsBuilder.restoreState = !invert
            }
            else -> {
                navOptionsBuilder.a(host.b.i().f.a, MappingFunction1(17))
                navOptionsBuilder.launchSingleTop = true
                navOptionsBuilder.restoreState = !invert
            }
        }
    }
}
