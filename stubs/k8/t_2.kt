// androidx.navigation.NavDestination (k8.t_2; b = its own fields, read as b.e = route; t_2.e = the companion)
package k8

import androidx.navigation.NavDestination

typealias t_2 = NavDestination

/** The caller reads the route through a field holder (`destination.b.e`); here the destination is that holder. */
val NavDestination.b: NavDestination get() = this

/** e = route. */
val NavDestination.e: String? get() = route

/** `k8.t_2.e` names the companion (the receiver of the hierarchy extension). */
val NavDestination.Companion.e: NavDestination.Companion get() = this
