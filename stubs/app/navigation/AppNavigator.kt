// app.navigation.AppNavigator -> androidx.navigation.NavHostController (the controller under another made-up name)
package app.navigation

typealias AppNavigator = androidx.navigation.NavHostController
