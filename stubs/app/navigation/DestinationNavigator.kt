// Navigation's navigator internals under made-up names (app.input.LambdaDispatcher kind 16 navigates an entry's
// destination and makes an entry for the destination reached): a navigator with its state, the entry it maps.
package app.navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState

/** A back-stack entry's arguments and its destination (null when it has none). */
class Destination(val state: EntryArguments, val target: NavDestination?)

fun interface EntryArguments {
    fun arguments(): Bundle?
}

abstract class DestinationNavigator {
    /** The destination the navigator lands on for [destination], or null when it does not navigate. */
    abstract fun navigateTo(destination: NavDestination): NavDestination?
    abstract fun navigatorState(): NavigatorState
}

fun NavigatorState.createEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry =
    createBackStackEntry(destination, arguments)

@Suppress("RestrictedApi")
fun NavDestination.withDefaultArgs(arguments: Bundle?): Bundle? = addInDefaultArgs(arguments)
