// androidx.navigation.NavBackStackEntry (k8.i_2; b = destination)
package k8

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias i_2 = NavBackStackEntry

val NavBackStackEntry.b: NavDestination get() = destination
