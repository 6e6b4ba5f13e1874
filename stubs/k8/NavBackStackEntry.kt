// androidx.navigation.NavBackStackEntry (k8.NavBackStackEntry)
package k8

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
