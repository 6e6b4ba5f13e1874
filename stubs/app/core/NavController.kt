// app.core.NavController -> androidx.navigation.NavHostController (the controller under another made-up package)
package app.core

typealias NavController = androidx.navigation.NavHostController
