// androidx.navigation.Navigator (k8.k0_2)
package k8

typealias k0_2 = androidx.navigation.Navigator<*>
