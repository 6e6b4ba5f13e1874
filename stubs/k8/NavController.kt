// androidx.navigation.NavHostController (k8.NavController: a second renamed name of the controller k8.y_2)
package k8

typealias NavController = androidx.navigation.NavHostController
