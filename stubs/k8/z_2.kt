// androidx.navigation.NavOptionsBuilder (k8.z_2: the no-argument navigation object one branch of app.search.NavigationAction makes)
package k8

typealias z_2 = androidx.navigation.NavOptionsBuilder
