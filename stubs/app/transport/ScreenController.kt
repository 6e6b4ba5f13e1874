// androidx.compose.material3.TopAppBarScrollBehavior, under the name app.transport.ScreenController (the scroll behaviour
// that ComposeSwitchLambda's screen kinds hand on beside the nav controller).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.transport

typealias ScreenController = androidx.compose.material3.TopAppBarScrollBehavior
