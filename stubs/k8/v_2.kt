// androidx.navigation.NavGraph (k8.v_2)
package k8

typealias v_2 = androidx.navigation.NavGraph
