// app.routing.NavigationHost -> androidx.navigation.NavController (the navigation controller under a made-up name)
package app.routing

typealias NavigationHost = androidx.navigation.NavController
