// app.navigation.NavController -> androidx.navigation.NavHostController (the controller under another made-up package)
package app.navigation

typealias NavController = androidx.navigation.NavHostController
