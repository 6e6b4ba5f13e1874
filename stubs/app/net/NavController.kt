// app.net.NavController -> androidx.navigation.NavHostController (the controller under another made-up package)
package app.net

typealias NavController = androidx.navigation.NavHostController
